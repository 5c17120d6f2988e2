/*
 * Holds a bilingual quiz as four index-aligned arrays: English questions, Italian questions,
 * English answers and Italian answers, where one index picks one quiz item in every array.
 * getQuestion and getAnswer each call StringResources.isLanguage_Italian() and then read the
 * Italian or English array. A caller pairs a question with its answer by passing the same number
 * to both methods. Because the language is checked on every call, a language change between the
 * two calls gives the question in one language and the answer in the other, though both still
 * belong to the same item.
 */
package com.LORROTEC;

/**
 * All members are static, so callers reach the quiz through the class name. The array literals are
 * built once, when the class is first initialised.
 */
public class QuestionsAndAnswers {
	
	
	/**
	 * English questions; entry i is answered by answers[i]. A question written over two source
	 * lines joined with + is still one element, so the apples question sits at index 24 and pairs
	 * with "very large hands". The wall question sits at index 28 and pairs with "no time at all,
	 * the wall is already built". Several entries are riddles whose answer is a joke rather than a
	 * fact. The array holds 69 entries, so valid indexes run from 0 to 68.
	 */
	public static String[] questions = new String[] {
		"How can u drop a raw egg onto a concrete floor without cracking it?",
        "Which country has highest population density?",
        "River Ravi flows in which state?",
        "What is the national flower of Britain?",
        "Who discovered Niagara Falls?",
        "What is the national flower of Italy?",
        "What is the national flower of China?",
        "Where did the first Industrial Revolution took place?",
        "On which date is the World Environment Day observed?",
        "Who was the first Republican President of America?",
        "Which country is famous for Samba dance?",
        "What was the name of Alexanders horse?",
        "Who founded Singapore?",
        "How can you lift an elephant with one hand?",
        "Who was the he famous British one-eyed Admiral?",
        "What was the earlier name of Sri Lanka?",
        "In which year was the UNO formed?",
        "What is the name of the Italian painter, who's first painting was the Last Judgement?",
        "Who wrote Paradise Regained?",
        "Who was the first President of Egypt?",
        "Who was the first man to reach the North Pole?",
        "What was the most famous painting of Pablo Picasso?",
        "Who is the primary producer of newsprint in the world?",
        "Who was the first explorer to reach the South Pole?",
        "If you had three apples and four oranges in one hand and four apples " +
        "and three oranges in other hand, what would you have?",
        "Who is the person that is called the father of modern Italy?",
        "On which date is the World literacy day is celebrated?",
        "Who is the founder of modern Germany?",
        "If it took eight men ten hours to build a wall, " +
        "how long would it take four men to build it?",
        "What country is known as the land of the midnight sun?",
        "What place is known as the Roof of the world?",
        "Who was the first woman Prime Minister of Britain?",
        "Who was the sculptor of the statue of Liberty?",
        "Where is the port of Baku situated?",
        "Where was the Declaration of Independence signed?",
        "What is the largest river in France?",
        "Who was the Queen of England who married her brother-in-law?",
        "Who was the first black person to be awarded the Nobel Peace Prize?",
        "How can a man go eight days without sleeping?",
        "What was the first British University to admit women for degree courses?",
        "What is the principal export of Jamaica?",
        "New York is popularly known as the city of",
        "Madagascar is popularly known as the Island of",
        "What is the highest waterfall in the world?",
        "What looks like half an apple?",
        "What is the largest library in the world?",
        "Who is the author of Harry Potter Books?",
        "What is the Nickname for New York city?",
        "What do you call a group of sheep?",
        "In which sport do players take long and short corners?",
        "What is the main reason for divorce?",
        "Who was the youngest President of the USA?",
        "How many legs do butterflies have?",
        "Who invented the Nintendo Wii?",
        "Who invented the Light Bulb?",
        "In which battle did Napoleon die?",
        "Who invented the washing machine?",
        "Who invented the first electric washing machine?",
        "Who invented the safety pin?",
        "Who invented the Vacuum Cleaner?",
        "If you throw a red stone into the blue sea what it will become?",
        "What is the most popular breed of dog?",
        "In which unit is the Speed of a computer mouse measured?",
        "What is the main reason for failure?",
        "Which bird is the international symbol of happiness?",
        "What is the pirates flag with the skull and cross-bones called?",
        "What is the common name for ascorbic acid?",
        "Which useful household item is made from naphthalene?",
        "What can you never eat for breakfast?"}; 
	
	
	/**
	 * Italian questions in the same order as questions, so index 1 is the population density
	 * question in both arrays and is answered by "Monaco" in answers_IT. Adding, removing or
	 * reordering an entry here without doing the same in the other three arrays shifts every later
	 * pairing.
	 */
	public static String[] questions_IT = new String[] {
		"Come si può far cadere un uovo crudo su un pavimento di cemento senza romperlo?",
        "Quale paese ha la più alta densità di popolazione?",
        "In quale Stato scorre il fiume Ravi?",
        "Qual'è il fiore nazionale della Gran Bretagna?",
        "Chi ha scoperto le Cascate del Niagara?",
        "Qual'è il fiore nazionale dell'Italia?",
        "Qual è il fiore nazionale della Cina?",
        "Dove ha avuto luogo la prima rivoluzione industriale?",
        "In che data si osserva la Giornata Mondiale dell'Ambiente?",
        "Chi è stato il primo presidente repubblicano d'America?",
        "Quale paese è famoso per il ballo del Samba?",
        "Qual'era il nome del cavallo di Alessandro Magno?",
        "Chi ha fondato Singapore?",
        "Come si può sollevare un elefante con una mano?",
        "Chi era il famoso ammiraglio britannico con un solo occhio?",
        "Qual'era il nome precedente dello Sri Lanka?",
        "In che anno è stata formata l'ONU?",
        "Qual è il nome del pittore italiano, il cui primo dipinto è stato il Giudizio Universale?",
        "Chi ha scritto Paradiso riconquistato?",
        "Chi è stato il primo presidente d'Egitto?",
        "Chi è stato il primo uomo a raggiungere il Polo Nord?",
        "Qual'è stato il dipinto più famoso di Pablo Picasso?",
        "Chi è il primo produttore di carta da giornale nel mondo?",
        "Chi è stato il primo esploratore a raggiungere il Polo Sud?",
        "Se tu avessi tre mele e quattro arance in una mano e quattro mele e tre arance nell'altra, cosa avresti?",
        "Chi è la persona che viene considerata il padre dell'Italia moderna?",
        "In che data viene celebrata la giornata mondiale dell'alfabetizzazione?",
        "Chi è il fondatore della Germania moderna?",
        "Se ci vogliono otto uomini e dieci ore per costruire un muro, Quanto tempo impiegano quattro uomini a costruirlo?",
        "Quale paese è conosciuto come la terra del sole di mezzanotte?",
        "Quale luogo è conosciuto come il tetto del mondo?",
        "Chi è stata la prima donna Primo Ministro della Gran Bretagna?",
        "Chi era lo scultore della statua della Libertà??",
        "Dove si trova il porto di Baku?",
        "Dove fu firmata la Dichiarazione di Indipendenza?",
        "Qual è il più grande fiume in Francia?",
        "Chi è stata la regina d'Inghilterra che ha sposato il proprio cognato?",
        "Chi è stata la prima persona di colore ad essere insignita del Premio Nobel per la pace?",
        "Come può un uomo passare otto giorni senza dormire?",
        "Qual'è stata la prima università britannica ad ammettere le donne ai corsi di laurea?",
        "Qual'è la principale esportazione della Giamaica?",
        "New York è popolarmente conosciuta come la città dei",
        "Il Madagascar è popolarmente noto come l'isola dei",
        "Qual è la cascata più alta del mondo?",
        "Cosa assomiglia alla metà di una mela?",
        "Qual è la più grande biblioteca del mondo?",
        "Chi è l'autore dei libri di Harry Potter?",
        "Qual è il soprannome della città di New York?",
        "Come si chiama un gruppo di pecore?",
        "In quale sport i giocatori prendono curve lunghe e corte?",
        "Qual è la ragione principale del divorzio?",
        "Chi è stato il più giovane presidente degli Stati Uniti d'America?",
        "Quante zampe hanno le farfalle?",
        "Chi ha inventato la Nintendo Wii?",
        "Chi ha inventato la lampadina?",
        "In quale battaglia è morto Napoleone?",
        "Chi ha inventato la lavatrice?",
        "Chi ha inventato la prima lavatrice elettrica?",
        "Chi ha inventato la spilla di sicurezza?",
        "Chi ha inventato l'aspirapolvere?",
        "Se si getta una pietra rossa nel mare azzurro come diventerà?",
        "Qual è la razza canina più popolare?",
        "In quale unità viene misurata la velocità di un mouse per computer?",
        "Qual è la ragione principale del fallimento?",
        "Quale uccello è il simbolo internazionale della felicità?",
        "Com'è chiamata la bandiera dei pirati con il teschio e le ossa incrociate?",
        "Qual è il nome comune dell'acido ascorbico?",
        "Quale utile oggetto casalingo è ricavato dalla naftalina?",
        "Cosa non si può mai mangiare per colazione?"}; 
	
	
	/**
	 * English answers, private, so other classes reach them only through getAnswer. Entries are
	 * written in lowercase. Some questions are sentence stems that the answer completes: index 41,
	 * "New York is popularly known as the city of", pairs with "skyscrapers". The array matches
	 * questions entry for entry, with 69 entries.
	 */
	private static String [] answers = new String[] {
		"any way you want, concrete floors are very hard to crack",
        "monaco",
        "liquid",
        "rose",
        "louis hennepin",
        "lily",
        "narcissus",
        "england",
        "5th june",
        "abraham lincoln",
        "brazil",
        "beucephalus",
        "sir thomas stamford raffles",
        "you will never find an elephant that has only one hand",
        "nelson",
        "ceylon",
        "1945",
        "michelangelo",
        "john milton",
        "mohammed nequib",
        "rear admiral robert e. peary",
        "guermica",
        "canada",
        "captain ronald amundson",
        "very large hands",
        "g garibaldi",
        "8th september",
        "bismarck",
        "no time at all, the wall is already built",
        "norway",
        "tibet",
        "margaret thatcher",
        "frederick auguste bartholdi",
        "azerbaijan",
        "at the bottom of the  page",
        "loire",
        "catherine of aragon",
        "ralph johnson bunche",
        "no problem, he sleeps at night",
        "london university",
        "sugar",
        "skyscrapers",
        "cloves",
        "salto angel falls, venezuela",
        "the other half",
        "united states library of congress, washington d c",
        "j k rowling",
        "big apple",
        "a flock of sheep",
        "hockey",
        "marriage",
        "theodore roosevelt",
        "6 legs",
        "kashi kabushiki",
        "humphry davy",
        "in his last battle",
        "james king",
        "alva fisher",
        "walter hunt",
        "hubert booth",
        "it will simply become wet",
        "retrievers",
        "mickey",
        "exams",
        "bluebird",
        "jolly roger",
        "vitamin c",
        "mothballs",
        "lunch & dinner"}; 
	
	
	/**
	 * Italian answers aligned with answers_IT's question order. Unlike the English list, entries
	 * keep capital letters, and some carry articles or prepositions, so they are not plain
	 * translations of the English strings. For example, index 3 is "la rosa" against "rose", and
	 * index 7 is "in Inghilterra" against "england".
	 */
	private static String [] answers_IT = new String[] {
		"in qualsiasi modo si voglia, i pavimenti in cemento sono molto difficili da rompere",
        "Monaco",
        "liquido",
        "la rosa",
        "Louis Hennepin",
        "il giglio",
        "il narciso",
        "in Inghilterra",
        "5 Giugno",
        "Abramo Lincoln",
        "il Brasile",
        "Beucephalus",
        "sir Thomas Stamford Raffles",
        "Non troverai mai un elefante che ha una sola mano",
        "Nelson",
        "Ceylon",
        "1945",
        "Michelangelo",
        "John Milton",
        "Mohammed Nequib",
        "contrammiraglio Robert E. Peary",
        "guermica",
        "Canada",
        "capitano Ronald Amundson",
        "mani molto grandi",
        "Giuseppe Garibaldi",
        "8 Settembre",
        "Bismarck",
        "un batter d'occhio, il muro è già costruito",
        "Norvegia", 
        "Tibet",
        "Margaret Thatcher",
        "Federico Augusto Bartholdi",
        "Azerbaijan",
        "in fondo alla pagina",
        "Loire",
        "Caterina d'Aragona",
        "Ralph Johnson Bunche",
        "nessun problema, dorme di notte",
        "London University",
        "zucchero",
        "grattacieli",
        "chiodi di garofano",
        "Salto Angel, Venezuela",
        "l'altra metà",
        "Biblioteca del congresso negli Stati Uniti, Washington D.C.",
        "J.K. Rowling",
        "La Grande Mela",
        "un gregge di pecore",
        "Hockey",
        " il matrimonio", 
        "Theodore Roosevelt",
        "6 zampe",
        "Kashi Kabushiki",
        "Humphry Davy",
        "nella sua ultima battaglia",
        "James King", 
        "Alva Fisher",
        "Walter Hunt",
        "Hubert Booth",
        "diventa semplicemente bagnata",
        "Retrievers",
        "Mickey", 
        "gli esami",
        "bluebird",
        "Jolly Roger",
        "Vitamina c",
        "palline di naftalina", 
        "il pranzo e la cena"};
	
	
	/**
	 * Returns the question at the given index in the language chosen at this call. The index must
	 * lie within the arrays' bounds; a negative or too large number throws
	 * ArrayIndexOutOfBoundsException instead of returning null. For example, 16 gives "In which
	 * year was the UNO formed?" in English or "In che anno è stata formata l'ONU?" in Italian.
	 */
	public static String getQuestion( int questionNumberSelection )
	{
		String selectedQuestion ;
		
		// The language flag is read on every call and never stored, so a language change applies
		// from the next question onward.
		if(StringResources.isLanguage_Italian())
		{
			// The Italian array uses the same indexes as the English one, so the same number names
			// the same item in either language.
			selectedQuestion = questions_IT[questionNumberSelection];
		}
		else
		{
			selectedQuestion = questions[questionNumberSelection];
		}
		
		return selectedQuestion;
	}
	
	/**
	 * Returns the answer for the same index that getQuestion takes, in the language chosen at this
	 * call. For example, index 16 yields "1945" in both languages, and index 41 yields
	 * "skyscrapers" or "grattacieli". An out-of-range index throws just as it does in getQuestion.
	 */
	public static String getAnswer( int answerNumberSelection )
	{
		String selectedAnswer;

		if(StringResources.isLanguage_Italian())
		{
			// Italian answers keep their own capitals and articles, so any text built from this
			// result differs from the English form beyond the language itself.
			selectedAnswer = answers_IT[answerNumberSelection];
		}
		else
		{
			selectedAnswer = answers[answerNumberSelection];
		}
		
		return selectedAnswer;
	}
	

	

}
