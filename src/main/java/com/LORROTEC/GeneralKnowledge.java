/*
 * Serves a looping sequence of quiz questions in English or Italian, along with the answer and an
 * optional fact for the current question. One cursor, the public index field, is moved forward
 * only by getQuestion() and getIndex(). getAnswerIndex, getAnswerString and getTrivia read that
 * cursor, so they always describe the question getQuestion() returned last. Cursor positions below
 * the length of the English question array are served from the parallel arrays in this class,
 * where a question, its answer pair and its fact share one position. Higher positions are shifted
 * down by that length and passed to QuestionsAndAnswers. The language is checked through
 * StringResources on each call that needs it, and the cursor wraps to zero after the combined
 * count of both sources.
 */
package com.LORROTEC;

import java.util.Random;

/**
 * No constructor is declared, so an instance starts with the field initialisers shown here: the
 * cursor at -1, a freshly seeded generator, and the eight data arrays filled exactly as written.
 * Each instance keeps its own cursor and generator, so two instances step through the questions
 * independently and both begin at the first question.
 */
public class GeneralKnowledge {
	/**
	 * Cursor for the current question. It ranges from -1, meaning nothing has been asked yet, up
	 * to the combined question count minus one. getQuestion() pre-increments it, so the first
	 * question asked is position 0. At -1 the answer and trivia methods fail the "index >=
	 * questions.length" test and index their arrays at -1, which throws
	 * ArrayIndexOutOfBoundsException; they need getQuestion() to have run at least once. The field
	 * is public, so a caller may set it, and getQuestion() then continues from that value plus
	 * one.
	 */
	public int index = -1;
	/**
	 * Fixed seed: java.util.Random produces the same sequence for the same seed, so every new
	 * instance draws the same run of opener positions. Only getTriviaStartupLine draws from it,
	 * once per getTrivia call on a local question.
	 */
	private Random random = new Random(5);

	/**
	 * English openers placed in front of a fact by getTrivia. Each opener already ends with a
	 * space, so the fact text is appended with no separator. getTriviaStartupLine picks a position
	 * from 0 to 4, so only the first five entries can ever be chosen, and this array needs at
	 * least five.
	 */
	private String[] triviaStartUp = { "Did you know that ", "An interesting fact! ",
			"My data banks indicates that ", "Bet you didn't know that ", "trivia for you, " };

	/**
	 * Italian openers, chosen with the same drawn position as the English ones when the language
	 * is Italian. They follow the same rule: at least five entries, each ending with a space so
	 * the fact can be appended directly.
	 */
	private String[] triviaStartUp_IT = { "Lo sapevi che ", "Un fatto interessante! ",
			"Le mie banche dati indicano che ", "Scommetto che non sapevi che ",
			"Curiosit\ufffd per te , " };

	/**
	 * English questions. Each is one string holding the prompt followed by the letters A to D,
	 * each letter followed by its option, all separated by commas; some separators are tabs.
	 * Position i pairs with answers[i] and trivia[i]. This array's length is the boundary between
	 * local and delegated positions in getQuestion(int), getAnswerIndex, getAnswerString and
	 * getTrivia, in both languages. Adding or removing an entry therefore shifts every
	 * QuestionsAndAnswers position. With the 37 entries here, cursor 37 maps to
	 * QuestionsAndAnswers question 0.
	 */
	private String[] questions = {
			"The longest river in the world is, A,\tMississippi river, B, Nile river, C, Amazon river, D, Yellow river",
			"The highest mountain in the world is, A, Mount Everest, B, Mount Kilimanjaro, C, Mount Mauna Loa, D, Mount Kangchenjunga",
			"The country that accounts for nearly one third of the total teak production of the world is,\tA,\tPhilippines, B,\tIndia,\tC,\tMyanmar, D, Indonesia",
			"The biggest desert in the world is, A, Kalahari Desert, B, Sahara desert, C, Arabian Desert, D, Gobi Desert",
			"The largest coffee growing country in the world is, A, Colombia, B, Vietnam, C, Indonesia, D, Brazil",
			"The country also known as country of copper is, A, Chile, B, Zambia, C, Australia, D, Peru",
			"The river Volga flows out into the, A, Caspian sea, B, Dead sea, C, Red sea, D, Balearic Sea",
			"The country which ranks second in terms of land area is, A, Russia, B, Canada, C, United States of America, D, Australia",
			"The largest Island in the Mediterranean sea is, A, Sicily, B, Sardinia, C, Cyprus, D, Corsica",
			"The river Jordan flows out into the, A, Caspian sea, B, Red sea, C, Balearic Sea, D, Dead sea",
			"The biggest delta in the world is the, A, Nile river delta, B, Colorado River Delta, C, Fly River delta, D, Ganges Delta",
			"The Japanese call their country as, A, ceylon, B, shanghai, C, Nippon, D, tokyo",
			"The length of the English channel is,\tA, 564 kilometres, B, 654 kilometres, C, 157 kilometres, D, 1507 kilometres",
			"The world's oldest known city is,\tA, kathmandu, B, Damascus, C, Byblos, D, Lisbon",
			"The city which is also known as the City of Canals is, A, new york, B, London, C, Venice, D, Myanmar",
			"The country in which river Wangchu flows is, A, Myanmar ,B, Thailand, C, Vietnam, D, India",
			"The biggest island of the world is, A, New Guinea, B, Greenland, C, Borneo, D, Madagascar",
			"The city which is the biggest centre for manufacture of automobiles in the world is, A, Tokyo Japan, B, Berlin Germany,\tC, Detroit USA, D, Osaka Japan",
			"The country which is the largest producer of manganese in the world is, A, China & South Africa, B, China & Australia, C,\tAustralia and South Africa,\tD, singapore",
			"The country which is the largest producer of rubber in the world is,\tA, Malaysia, B,\tChina, C, Sri Lanka, D, Indonesia",
			"The country which is the largest producer of tin in the world is,\tA ,China, B, Malaysia, C, Japan, D,\tTaiwan",
			"The river which carries maximum quantity of water into the sea is , A, Nile river,  B, Amazon River, C, Yellow River,\tD, Mississippi River",
			"The country called the Land of Rising Sun is,\tA ,Japan, B, India, C, United Kingdom, D, Norway",
			"The volcano Vesuvius is located in, A, Italy, B, Hawaii, C, Germany, D, Japan",
			"The country known as the Sugar Bowl of the world is, A, Brazil, B, Madagascar, C, Japan, D, Cuba",
			"The length of the Suez Canal is,\tA, 125.5 kilometers, B, 162.5 kilometers, C, 126.5 kilometers, D, 262.5 kilometers",
			"The lowest point on earth is,\tA, The coastal area of red sea, B, The coastal area of caspian sea , C, The coastal area of Dead sea, D, The coastal area of Balearic sea",
			"The Gurkhas are the original inhabitants of , A, Nepal, B, Australia, C, Pakistan, D, Thailand",
			"The largest ocean of the world is, A, Indian ocean, B, Pacific ocean, C, Atlantic ocean, D, Southern ocean",
			"The largest bell in the world is, A, Emelie at Kyongju South Korea, B, Tsar Kolkol at Kremlin Moscow, C, Lucky Bell at  Henan China, D, Mingun near Mandalay, Burma",
			"The biggest stadium in the world is, A, Michigan Stadium,\tB, Melbourne Cricket Ground, C,\tStrahov Stadium, D,\tBryant-Denny Stadium",
			"The world's largest diamond producing country is,\tA, South Africa, B,\tIndia, C, Australia, D,\tCanada",
			"Australia was discovered by, A, James Cook, B, Hannah McKeand, C,\tHan solo, D, John Lawson",
			"Dublin is situated at the mouth of river, A, River Liffey, B, River Dun, C, River Barrow, D, River Torrent",
			"The earlier name of New York city was, A,\tNew Amsterdam, B, Big Apple, C, New England, D, New Jersey",
			"The Eiffel tower was built by, A, Alexander Eiffel, B,  Alexander Bell, C, Marcus Eiffel, D, Luke skywalker",
			"The Red Cross was founded by, A, Ernest Hemingway, B, Theodor Grust, C, Gustave Moynier, D, Jean Henri Durant" };

	/**
	 * Italian questions, in the same order and format as the English array. getQuestion(int) reads
	 * this array for every position below questions.length, which is the English count, so it
	 * needs at least that many entries. getIndex and hasMoreQuestions use this array's own length
	 * in Italian mode. The two lengths must match, or the wrap point and the local/delegated
	 * boundary disagree.
	 */
	private String[] questions_IT = {
			"Il fiume pi\ufffd lungo del mondo \ufffd, A, Mississippi, B, Nilo, C, Rio delle Amazzoni, D, Fiume giallo",
			"Il monte pi\ufffd alto del mondo \ufffd, A, Everest, B, Kilimangiaro, C, Monte Mauna Loa, D, Monte Kangchenjunga",
			"Il paese che rappresenta quasi un terzo della produzione teak totale del mondo \ufffd, A, Filippine, B, India, C, Myanmar, D, Indonesia",
			"Il deserto pi\ufffd grande del mondo \ufffd, A, Kalahari, B, Sahara, C, Deserto Arabo, D, Gobi",
			"Il pi\ufffd grande paese al mondo per la crescita del caff\ufffd \ufffd, A, Colombia, B, Vietnam, C, Indonesia, D, Brasile",
			"Il paese conosciuto anche come il paese del rame \ufffd, A, Cile, B, Zambia, C, Australia, D, Per\ufffd",
			"Il fiume Volga sfocia nel, A, Mar Caspio, B, Mar Morto, C, Mar Rosso, D, Mar delle Baleari",
			"Il paese al secondo posto in termini di superficie \ufffd, A, Russia, B, Canada, C, Stati Uniti d'America, D, Australia",
			"L'isola pi\ufffd grande del Mediterraneo \ufffd, A, Sicilia, B, Sardegna, C, Cipro, D, Corsica",
			"Il fiume Giordano sfocia nel, A, Mar Caspio, B, Mar Rosso, C, Mar delle Baleari, D, Mar Morto",
			"Il delta pi\ufffd grande del mondo \ufffd quello del, A, Fiume Nilo, B, Fiume Colorado, C, Fiume Fly, D, Fiume Gange",
			"I giapponesi chiamano il loro paese, A, Ceylon, B, Shanghai, C, Nippon, D, Tokyo",
			"La lunghezza de La Manica \ufffd, A, 564 chilometri, B, 654 chilometri, C, 157 chilometri, D, 1.507 chilometri",
			"La citt\ufffd pi\ufffd antica conosciuta al mondo \ufffd, A, Kathmandu, B, Damasco, C, Byblos, D, Lisbona",
			"La citt\ufffd, che \ufffd anche conosciuta come la citt\ufffd dei canali \ufffd, A, New York, B, Londra, C, Venezia, D, Myanmar",
			"Il paese in cui scorre il fiume Wangchu \ufffd, A, Myanmar, B, Thailandia, C, Vietnam, D, India",
			"La pi\ufffd grande isola del mondo \ufffd, A, Nuova Guinea, B, Groenlandia, C, Borneo, D, Madagascar",
			"La citt\ufffd, che \ufffd il pi\ufffd grande centro per la produzione di automobili nel mondo \ufffd, A, Tokyo in Giappone, B, Berlino in Germania, C, Detroit Stati Uniti d'America, D, Osaka in Giappone",
			"Il paese, maggior produttore di manganese nel mondo \ufffd, A, Cina e Sud Africa, B, Cina e Australia, C, Australia e Sud Africa, D, singapore",
			"Il paese, maggior produttore di gomma nel mondo \ufffd, A, Malesia, B, Cina, C, Sri Lanka, D, Indonesia",
			"Il paese, maggior produttore di stagno nel mondo \ufffd, A, Cina, B, Malesia, C, Giappone, D, Taiwan",
			"Il fiume che trasporta quantit\ufffd massima di acqua nel mare \ufffd, A, Nilo, B, Rio delle Amazzoni, C, Fiume Giallo, D, Mississippi",
			"Il paese chiamato Terra del Sol Levante \ufffd, A, Giappone, B, India, C, Regno Unito, D, Norvegia",
			"Il vulcano Vesuvio \ufffd situato in, A, Italia, B, Hawaii, C, Germania, D, Giappone",
			"Il paese conosciuto come il Sugar Bowl del mondo \ufffd, A, Brasile, B, Madagascar, C, Giappone, D, Cuba",
			"La lunghezza del canale di Suez \ufffd, A, 125,5 chilometri, B, 162,5 chilometri, C, 126,5 chilometri, D, 262,5 chilometri",
			"Il punto pi\ufffd basso della terra \ufffd, A, La zona costiera del Mar Rosso, B, La zona costiera del Mar Caspio, C, la zona costiera del Mar Morto, D, La zona costiera del Mare delle Baleari",
			"I Gurkha sono gli abitanti originari, A, Nepal, B, Australia, C, Pakistan, D, Thailandia",
			"L'oceano pi\ufffd grande del mondo \ufffd, A, Oceano Indiano, B, oceano Pacifico, C, Oceano Atlantico, D, Oceano Antartico ",
			"La campana pi\ufffd grande del mondo \ufffd, A, Emelie a Gyeongju Corea del Sud, B, Zar KolKol al Cremlino di Mosca, C, Lucky Bell a Henan Cina, D, Mingun vicino a Mandalay, in Birmania ",
			"Il pi\ufffd grande stadio del mondo \ufffd, A, Stadio Michigan, B, Melbourne Cricket Ground, C, Stadio Strahov, D, Stadio Bryant-Denny",
			"Il paese maggior produttore di diamanti al mondo \ufffd, A, Sud Africa, B, India, C, Australia, D, Canada",
			"L'Australia \ufffd stata scoperta da, A, James Cook, B, Hannah McKeand, C, Han Solo, D, John Lawson",
			"Dublino si trova alla foce del fiume:, A, Liffey, B, Dun, C, Barrow, D, Torrent",
			"Il precedente nome della citt\ufffd di New York era, A, New Amsterdam, B, Grande Mela, C, New England, D, New Jersey",
			"La Torre Eiffel \ufffd stata costruita da, A, Alexander Eiffel, B, Alexander Bell, C, Marcus Eiffel, D, Luke Skywalker",
			"La Croce Rossa \ufffd stata fondata da, A, Ernest Hemingway, B, Theodor Grust, C, Gustave Moynier, D, Jean Henri Durant" };

	/**
	 * English answer pairs, one per question position. Element 0 is the option letter returned by
	 * getAnswerIndex. Element 1 is the answer text, which getAnswerString returns lowercased but
	 * otherwise exactly as stored: spacing is not trimmed or normalised. For example, answers[33]
	 * holds "river Liffey", and getAnswerString gives "river liffey" when the cursor is 33.
	 */
	private String[][] answers = { { "B", "nile river" }, { "A", "mount everest" }, { "C", "myanmar" },
			{ "B", "sahara desert" }, { "D", "brazil" }, { "B", "zambia" }, { "A", "caspian sea" }, { "B", "canada" },
			{ "A", "sicily" }, { "D", "dead sea" }, { "D", "ganges delta" }, { "C", "nippon" },
			{ "A", "564 kilometres" }, { "B", "damascus" }, { "C", "venice" }, { "A", "myanmar" },
			{ "B", "greenland" }, { "C", "detroit usa" }, { "A", "china and south africa" }, { "A", "malaysia" },
			{ "A", "china" }, { "B", "amazon river" }, { "A", "japan" }, { "A", "italy" }, { "D", "cuba" },
			{ "B", "162.5 kilometers" }, { "C", "the coastal area of dead sea" }, { "A", "nepal" },
			{ "B", "pacific ocean" }, { "B", "tsar kolkol at kremlin moscow" }, { "C", "strahov stadium, prague" },
			{ "A", "south africa" }, { "A", "james cook" }, { "A", "river Liffey" }, { "A", "new amsterdam " },
			{ "A", "alexander eiffel" }, { "D", "jean henri durant" } };

	/**
	 * Italian answer pairs, read with the same cursor as the English ones, so every local question
	 * position needs an entry here. The letters match the English letters at each position, and
	 * only the text is translated. For example, answers_IT[33] is "Fiume Liffey", which
	 * getAnswerString lowercases to "fiume liffey".
	 */
	private String[][] answers_IT = { { "B", "Nilo" }, { "A", "Everest" }, { "C", "Myanmar" }, { "B", "Sahara" },
			{ "D", "Brasile" }, { "B", "Zambia" }, { "A", "Mar Caspio" }, { "B", "Canada" }, { "A", "Sicilia" },
			{ "D", "Mar Morto" }, { "D", "Fiume Gange" }, { "C", "Nippon" }, { "A", "564 chilometri" },
			{ "B", "Damasco" }, { "C", "Venezia" }, { "A", "Myanmar" }, { "B", "Groenlandia" },
			{ "C", "Detroit Stati Uniti d'America" }, { "A", "Cina e Sud Africa" }, { "A", "Malesia" }, { "A", "Cina" }, { "B", "Rio delle Amazzoni" }, { "A",
					"Giappone" }, { "A", "Italia" }, { "D", "Cuba" }, { "B", "162,5 chilometri" },
			{ "C", "la zona costiera del Mar Morto" }, { "A", "Nepal" }, { "B", "Oceano Pacifico" },
			{ "B", "Zar KolKol al Cremlino di Mosca" }, { "C", "Strahov Stadium, Praga" }, { "A", "Sud Africa" },
			{ "A", "James Cook" }, { "A", "Fiume Liffey" }, { "A", "New Amsterdam" }, { "A", "Alexander Eiffel" },
			{ "D", "Jean Henri durant" } };

	/**
	 * English facts, where position i is the text shown after question i. The same paragraph can
	 * appear at more than one position because positions follow questions, not topics. The Japan
	 * text appears for both the Nippon and Rising Sun questions, and the Dead Sea text twice. An
	 * entry built from several literals joined with + is still a single array element, which
	 * matters when counting positions to keep the arrays aligned.
	 */
	private String[] trivia = {
			"The northern section of the river flows almost entirely through desert, from Sudan into Egypt, a country whose civilization has depended on the river since ancient times. Most of the population and cities of Egypt lie along those parts of the Nile valley north of Aswan, and nearly all the cultural and historical sites of Ancient Egypt are found along riverbanks. The Nile ends in a large delta that empties into the Mediterranean Sea.",
			"Mount Everest has two main climbing routes, the southeast ridge from Nepal and the northeast ridge from Tibet, as well as many other less frequently climbed routes. Of the two main routes, the southeast ridge is technically easier and is the more frequently used route. It was the route used by Edmund Hillary and Tenzing Norgay in 1953 and the first recognized of fifteen routes to the top by 1996",
			"Teak is the common name for the tropical hardwood tree species Tectona" + (char) 160
					+ "grandis and its wood products. Tectona grandis is native to south and southeast Asia, mainly India, Indonesia, Malaysia, and Burma, but is naturalized and cultivated in many countries, including those in Africa and the Caribbean",
			"The Sahara has one of the harshest climates in the world. The prevailing north-easterly wind often causes sand storms and dust devils. When this wind reaches the Mediterranean, it is known as sirocco and often reaches hurricane speeds in North Africa and southern Europe. Half of the Sahara receives less than 20" + (char) 160
					+ "mm of rain per year, and the rest receives up to 100" + (char) 160
					+ "mm per year. The rainfall happens very rarely, but when it does it is usually torrential when it occurs after long dry periods.",
			"Brazil shares a border with every country in South America except for Ecuador and Chile",
			"The official language of Zambia is English, which is used to conduct official business and is the medium of instruction in schools. The main local language, especially in Lusaka, is Nyanja. However, Bemba and Nyanja are spoken in the urban areas in addition to other indigenous languages which are commonly spoken in Zambia. Others are Kaounde, Tonga, Lunda and Luvale, which feature on the Zambia National Broadcasting Corporation's local languages section.The total number of languages spoken in Zambia is 73.",
			"The Caspian Sea is the largest enclosed body of water on Earth by area, variously classed as the world's largest lake or a full-fledged sea",
			"Canada occupies a major northern portion of North America, sharing the land borders with the contiguous United States to the south and the US state of Alaska to the northwest. Canada stretches from the Atlantic Ocean in the east to the Pacific Ocean in the west; to the north lies the Arctic Ocean",
			"Sicily has long been associated with the arts; many poets, writers, philosophers, intellectuals, architects and painters have roots on the island. The history of prestige in this field can be traced back to Greek philosopher Archimedes, a Syracuse native who has gone on to become renowned as one of the greatest mathematicians of all time.",
			"The Dead Sea area has become a major center for health research and treatment for several reasons. The mineral content of the water, the very low content of pollens and other allergens in the atmosphere, the reduced ultraviolet component of solar radiation, and the higher atmospheric pressure at this great depth each have specific health effects. For example, persons suffering reduced respiratory function from diseases such as cystic fibrosis seem to benefit from the increased atmospheric pressure",
			"Between 125 million and 143 million people live on the delta, despite risks from floods caused by monsoons, heavy runoff from the melting snows of the Himalayas, and tropical cyclones. A large part of the nation of Bangladesh lies in the Ganges Delta, and many of the country's people depend on the delta for survival. ",
			"Japan is a leading nation in scientific research, particularly technology, machinery and biomedical research. Nearly 700,000 researchers share a US$130 billion research and development budget, the third largest in the world. Japan is a world leader in fundamental scientific research, having produced fifteen Nobel laureates in either physics, chemistry or medicine",
			"The Channel has traffic on both the UK-Europe and North Sea-Atlantic routes, and is the world's busiest seaway, with over 500 ships per day. Following an accident in January 1971 and a series of disastrous collisions with wreckage in February, the Dover Traffic Separation System the world's first radar controlled TSS was set up by the International Maritime Organization. The scheme mandates that vessels travelling north must use the French side, travelling south the English side. There is a separation zone between the two lanes",
			"Due to the rapid decline of the population of Old Damascus, a growing number of buildings are being abandoned or are falling into disrepair. In March 2007, the local government announced that it would be demolishing Old City buildings along a 1,400 metre stretch of rampart walls as part of a redevelopment scheme. These factors resulted in the Old City being placed by the World Monuments Fund on its 2008 Watch List of the 100 Most Endangered Sites in the world. It is hoped that its inclusion on the list will draw more public awareness to these significant threats to the future of the historic Old City of Damascus.",
			"Venice is one of the most important tourist destinations in the world, due to the city being one of the world's greatest and most beautiful cities of art. The city has an average of 50,000 tourists a day according to 2007 estimate. In 2006, it was the world's 28th most internationally visited city, with 2.927" + (char) 160
					+ "million international arrivals that year",
			"Better known as burma, is home to some of the early civilizations of Southeast Asia including the Pyu and the Mon. Burma, which has a total area of 678,500 square kilometres , is the largest country in mainland Southeast Asia, and the 40th-largest in the world",
			"All towns and settlements of Greenland are situated along the ice-free coast, with the population being concentrated along the west coast. The northeastern part of Greenland is not part of any municipality, but is the site of the world's largest national park, Northeast Greenland National Park",
			"Live music has been a prominent feature of Detroit's nightlife since the late 1940s, bringing the city recognition under the nickname 'Motown'. The metropolitan area has many nationally prominent live music venues. Concerts hosted by Live Nation perform throughout the Detroit area. Large concerts are held at DTE Energy Music Theatre and The Palace of Auburn Hills",
			"Manganese is essential to iron and steel production by virtue of its sulfur-fixing, deoxidizing, and alloying properties. Steelmaking, including its iron making component, has accounted for most manganese demand, presently in the range of 85% to 90% of the total demand. Among a variety of other uses, manganese is a key component of low-cost stainless steel formulations",
			"The country is multi ethnic and multi cultural, which plays a large role in politics. The government system is closely modelled on the Westminster parliamentary system and the legal system is based on English Common Law. The constitution declares Islam the state religion while protecting freedom of religion. The head of state is the King, known as the Yang di-Pertuan Agong. He is an elected monarch chosen from the hereditary rulers of the nine Malay states every five years. The head of government is the Prime Minister.",
			"The country's vast size gives it a wide variety of landscapes. In the east, along the shores of the Yellow Sea and the East China Sea, there are extensive and densely populated alluvial plains, while on the edges of the Inner Mongolian plateau in the north, broad grasslands are visible. Southern China is dominated by hill country and low mountain ranges, while the central-east hosts the deltas of China's two major rivers, the Yellow River and the Yangtze River",
			"The width of the Amazon varies between 1.6 and 10 kilometres at low stage, but expands during the wet season to 48 kilometres or more. The river enters the Atlantic Ocean in a broad estuary about 240 kilometres wide. The mouth of the main stem is 80 kilometres. Because of its vast dimensions, it is sometimes called The River Sea.",
			"Japan is a leading nation in scientific research, particularly technology, machinery and biomedical research. Nearly 700,000 researchers share a US$130 billion research and development budget, the third largest in the world. Japan is a world leader in fundamental scientific research, having produced fifteen Nobel laureates in either physics, chemistry or medicine",
			"Italy has a very broad and diverse architectural style, which cannot be simply classified by period, but also by region, due to Italy's division into several city-states until 1861. However, this has created a highly diverse and eclectic range in architectural designs. Italy is known for its considerable architectural achievements",
			"The local climate is tropical, moderated by northeasterly trade winds that blow year-round. In general, there is a drier season from November to April, and a rainier season from May to October. The average temperature is 21 \u00b0C in January and 27 \u00b0C in July. The warm temperatures of the Caribbean Sea and the fact that Cuba sits across the entrance to the Gulf of Mexico combine to make the country prone to frequent hurricanes",
			"The Suez Canal, also known by the nickname The Highway to India, is an artificial sea-level waterway in Egypt, connecting the Mediterranean Sea and the Red Sea. Opened in November 1869 after 10 years of construction work, it allows transportation by water between Europe and Asia without navigation around Africa",
			"The Dead Sea area has become a major center for health research and treatment for several reasons. The mineral content of the water, the very low content of pollens and other allergens in the atmosphere, the reduced ultraviolet component of solar radiation, and the higher atmospheric pressure at this great depth each have specific health effects. For example, persons suffering reduced respiratory function from diseases such as cystic fibrosis seem to benefit from the increased atmospheric pressure",
			"Nepal has a rich geography. The mountainous north has eight of the world's ten tallest mountains, including the highest point on Earth, Mount Everest, called Sagarmatha in Nepali. It contains more than 240 peaks over 20,000" + (char) 160
					+ "feet above sea level. The fertile and humid south is heavily urbanized.",
			"The Pacific Ocean encompasses approximately one-third of the Earth's surface, having an area of 165.2 million square kilometres  or  64.1 million square miles, significantly larger than Earth's entire landmass, with room for another Africa to spare",
			"Russia's presidential administration is located in the Moscow Kremlin. During the Cold War, the government of the USSR was located in the Moscow Kremlin, but now the Russian government occupies a building outside it.",
			"prague is the sixth most-visited European city after London, Paris, Rome, Madrid and Berlin. Prague suffered considerably less damage during World War II than some other major cities in the region, allowing most of its historic architecture to stay true to form. It contains one of the world's most pristine and varied collections of architecture, from Art Nouveau to Baroque, Renaissance, Cubist, Gothic, Neo-Classical and ultra-modern",
			"South Africa contains some of the oldest archaeological and human fossil sites in the world. Extensive fossil remains have been recovered from a series of caves in Gauteng Province. The area is a UNESCO World Heritage site and has been termed the Cradle of Humankind. The sites include Sterkfontein, one of the richest hominin fossil sites in the world.",
			"In three voyages James Cook sailed thousands of miles across largely uncharted areas of the globe. He mapped lands from New Zealand to Hawaii in the Pacific Ocean in greater detail and on a scale not previously achieved. As he progressed on his voyages of discovery he surveyed and named features, and recorded islands and coastlines on European maps for the first time. He displayed a combination of seamanship, superior surveying and cartographic skills, physical courage and an ability to lead men in adverse conditions.",
			"The river was previously named As Ruirthech, meaning fast or strong runner. The word Liphe or Life referred originally to the name of the plain through which the river ran, but eventually came to refer to the river itself. It was also known as the Anna Liffey, possibly from an anglicization of Abhainn na Life, the Irish phrase that translates into English as River Liffey",
			"New Amsterdam's beginnings, unlike most other colonies in the New World, were thoroughly documented in city maps. During the time of New Netherland colonization, the Dutch were Europe's pre-eminent cartographers. Moreover, as the Dutch West India Company's delegated authority over New Netherlander was threefold, maintaining sovereignty on behalf of the States General, generating cash flow through commercial enterprise for its shareholders and funding the province's growth, its directors regularly required that censuses be taken.",
			"The Eiffel tower has three levels for visitors. The walk from ground level to the first level is over 300 steps, as is the walk from the first to the second level. The third and highest level is accessible only by elevator. Both the first and second levels feature restaurants.The Eiffel tower has become the most prominent symbol of both Paris and France, often in the establishing shot of films set in the city.",
			"In June 1859, Mr. Durant traveled to Italy to meet French emperor Napol\u00e9on third with the intention of discussing difficulties in conducting business in Algeria. When he arrived in the small town of Solferino, he witnessed the Battle of Solferino, an engagement in the Austro-Sardinian War. In a single day, about 40,000 soldiers on both sides died or were left wounded on the field. Jean-Henri Dunant was shocked by the terrible aftermath of the battle, the suffering of the wounded soldiers, and the near-total lack of medical attendance and basic care. He completely abandoned the original intent of his trip and for several days he devoted himself to helping with the treatment and care for the wounded. He succeeded in organizing an overwhelming level of relief assistance by motivating the local villagers to aid without discrimination." };

	/**
	 * Italian facts, aligned position by position with questions_IT and answers_IT. getTrivia
	 * indexes this array with the same cursor it uses for the English facts.
	 */
	private String[] trivia_IT = {
			"La sezione settentrionale del fiume scorre quasi interamente attraverso il deserto, dal Sudan in Egitto, un paese la cui civilt\ufffd \ufffd dipesa dal fiume fin dai tempi antichi. La maggioranza della popolazione e delle citt\ufffd d'Egitto sono poste lungo quelle parti della valle del Nilo a nord di Assuan , e quasi tutti i siti storici e culturali dell'Antico Egitto si trovano lungo le sponde. il Nilo termina in un grande delta che sfocia nel Mar Mediterraneo.",
			"il Monte Everest ha due principali vie di arrampicata, la cresta sud-est del Nepal e la cresta nord-est del Tibet, nonch\ufffd molti altri percorsi scalati meno frequentemente. Delle due vie principali, la cresta sud-est \ufffd tecnicamente pi\ufffd semplice ed \ufffd il percorso utilizzato pi\ufffd frequentemente. Era il percorso usato da Edmund Hillary e Tenzing Norgay nel 1953 e il primo riconosciuto di quindici percorsi verso la vetta dal 1996.",
			"il Teak \ufffd il nome comune delle specie di alberi tropicali a legno duro Tectona\ufffdgrandis e i suoi prodotti del legno. Il Tectona Grandis \ufffd nativo del sud e del sudest dell'Asia, soprattutto dell'India, Indonesia, Malesia e Birmania, ma \ufffd naturalizzato e coltivato in molti paesi, compresi quelli in Africa e nei Caraibi",
			"Il Sahara ha uno dei climi pi\ufffd rigidi del mondo. La prevalenza del vento da nord-est \ufffd spesso causa di tempeste di sabbia e diavoli di polvere. Quando questo vento raggiunge il Mediterraneo, \ufffd noto come vento di scirocco e spesso raggiunge la velocit\ufffd degli uragani nel Nord Africa e nell'Europa meridionale. Met\ufffd del Sahara riceve meno di 20 millimetri di pioggia all'anno, e il resto ne riceve fino a 100 millimetri all'anno. La piovosit\ufffd avviene molto raramente, ma quando succede di solito \ufffd torrenziale quando si verifica dopo lunghi periodi di siccit\ufffd.",
			"Il Brasile confina con tutti i paesi del Sud America ad eccezione di Ecuador e Cile.",
			"La lingua ufficiale dello Zambia \ufffd l'inglese, che viene utilizzato per condurre affari ufficiali ed \ufffd il mezzo di insegnamento nelle scuole. La principale lingua locale, soprattutto in Lusaka, \ufffd Nyanja. Tuttavia, Bemba e Nyanja si parlano nelle aree urbane, oltre ad altre lingue indigene che sono comunemente parlate in Zambia. Altre sono Kaounde, Tonga, Lunda e Luvale, che si dispongono nella sezione delle lingue locali dello Zambia National Broadcasting Corporation. Il numero totale di lingue parlate in zambia \ufffd 73.",
			"Il Mar Caspio \ufffd il pi\ufffd grande bacino d'acqua sulla Terra per area, variamente classificato come il pi\ufffd grande lago del mondo o un mare a tutti gli effetti",
			"Il Canada occupa una grande porzione settentrionale del Nord America, confinando a sud con gli Stati Uniti e con lo stato americano dell'Alaska a nord-ovest il Canada si estende dall'Oceano Atlantico a est verso l'Oceano Pacifico a ovest.; a nord si trova l'Oceano Artico ",
			"La Sicilia \ufffd stata a lungo associata alle arti; molti poeti, scrittori, filosofi, intellettuali, architetti e pittori hanno radici sull'isola La storia di prestigio in questo campo pu\ufffd essere fatta risalire al filosofo greco Archimede, nativo di Siracusa divenuto famoso come uno dei pi\ufffd grandi matematici di tutti i tempi.",
			"La zona del Mar Morto \ufffd diventata un importante centro per la ricerca sanitaria e il trattamento per diversi motivi. Il contenuto di minerali dell'acqua, il bassissimo contenuto di pollini e altri allergeni nell'atmosfera, la ridotta componente ultravioletta della radiazione solare, e la pi\ufffd alta pressione atmosferica a questa grande profondit\ufffd ogni hanno effetti specifici sulla salute, ad esempio, le persone che soffrono ridotta capacit\ufffd respiratoria da malattie come la fibrosi cistica sembrano beneficiare della pressione atmosferica aumentata.",
			"Tra i 125 e i 143 milioni di persone vivono sul delta, nonostante i rischi di inondazioni causate dai monsoni, le pesante valanghe dallo scioglimento delle nevi della catena dell'Himalaya, e i cicloni tropicali. Gran parte della nazione del Bangladesh giace sul delta del Gange, e molte delle persone del paese dipendono dal delta per sopravvivere.",
			"Il Giappone \ufffd una nazione leader nel campo della ricerca scientifica, in particolare tecnologia, macchinari e ricerca biomedica. Circa 700.000 ricercatori condividono un 130 miliardi di dollari per la ricerca e lo sviluppo, il terzo pi\ufffd grande al mondo. Giappone \ufffd un leader mondiale nel campo della ricerca scientifica fondamentale, avendo prodotto quindici premi Nobel laureati sia in fisica, che in chimica o medicina ",
			"La manica ha traffico sia sugli itinerari di Regno Unito ed Europa che su quelli del Mar del Nord ed Atlantico, ed \ufffd il braccio di mare pi\ufffd attivo, con oltre 500 navi al giorno. A seguito di un incidente nel Gennaio 1971 e una serie di collisioni catastrofiche con rottami nel mese di Febbraio, il sistema di separazione del traffico Dover, il primo al mondo controllato da radar \ufffd stato istituito dall'Organizzazione Marittima Internazionale. Il progetto sancisce che le navi che viaggiano verso nord devono usare il versante Francese, quelle in viaggio verso sud il versante Inglese. Vi \ufffd una zona di separazione tra le due corsie",
			"A causa del rapido declino della popolazione della citt\ufffd vecchia di Damasco, un numero crescente di edifici vengono abbandonati o stanno cadendo in rovina. Nel Marzo 2007, il governo locale ha annunciato di voler demolire gli edifici della citt\ufffd vecchia in un raggio di 1,400 metri dalle mura di bastione come progetto di riqualificazione. Questi fattori hano portato la Citt\ufffd Vecchia ad essere immessa dal World Monuments Fund nel suo elenco del 2008 tra i 100 Siti pi\ufffd a rischio nel mondo. Si spera che il suo inserimento nell'elenco attrarr\ufffd maggiore consapevolezza pubblica verso queste gravi minacce per il futuro della storica citt\ufffd vecchia di Damasco.",
			"Venezia \ufffd una delle mete turistiche pi\ufffd importanti del mondo,grazie al fatto di essere una delle pi\ufffd grandi e belle citt\ufffd d'arte al mondo. La citt\ufffd ha una media di 50.000 turisti al giorno in base ad una stima del 2007. Nel 2006, \ufffd stata la ventottesima citt\ufffd al mondo visitata a livello internazionale, con 2.927.000 di arrivi internazionali quell'anno",
			"Meglio conosciuta come Birmania, \ufffd la patria di alcune delle prime civilt\ufffd del sud-est asiatico tra cui il Pyu e il Mon. La Birmania, che ha una superficie totale di 678 mila cinquecento chilometri quadrati, \ufffd il pi\ufffd grande paese nel sud-est del continente asiatico, e il quarantesimo pi\ufffd grande nel mondo.",
			"Tutte le citt\ufffd e gli insediamenti della Groenlandia sono situati lungo la costa senza ghiaccio, con la popolazione concentrata lungo la costa occidentale. La parte nord-orientale della Groenlandia non fa parte di alcun comune, ma \ufffd il sito del parco nazionale pi\ufffd grande del mondo, il parco nazionale del Nord-Est della Groenlandia",
			"La musica dal vivo \ufffd stata una caratteristica di spicco della vita notturna di Detroit dalla fine del 1940, portando la citt\ufffd ad essere riconosciuta col soprannome di 'Motown'. L'area metropolitana ha molti locali di musica dal vivo importanti a livello nazionale. Concerti ospitati da Live Nation si svolgono in tutta la zona di Detroit. Grandi concerti si tengono al DTE Energy Music Theatre e The Palace of Auburn Hills",
			"Il manganese \ufffd essenziale per la produzione di ferro e acciaio in virt\ufffd delle sue propriet\ufffd fissative dello zolfo, disossidanti, e di lega. La siderurgia, compresa la sua componente di fabbricazione del ferro, ha rappresentato la maggior parte della richiesta di manganese, attualmente nell'intervallo tra l' 85 e il 90% della richiesta totale. Tra una variet\ufffd di altri impieghi, il manganese \ufffd un componente chiave delle formulazioni di acciaio inossidabile a basso costo",
			"Il paese \ufffd multi etnico e multi culturale,  il che svolge un ruolo importante nella politica. Il sistema di governo \ufffd strettamente modellato sul sistema parlamentare di Westminster e il sistema giuridico si basa sul Diritto comune inglese. La Costituzione dichiara l'islam religione di Stato, proteggendo la libert\ufffd della religione. il capo dello Stato \ufffd il Re, conosciuto come lo Yang di-Pertuan Agong. Egli \ufffd un monarca eletto scelto tra i governanti ereditari di nove stati malesi ogni cinque anni. il capo del governo \ufffd il Primo Ministro.",
			"La vasta estensione del paese offre un'ampia variet\ufffd di paesaggi. Ad est, lungo le coste del Mar Giallo e del Mar Cinese Orientale, vi sono ampie e densamente popolate pianure alluvionali, mentre sui bordi dell'altopiano mongolo interno, al nord, ampie praterie sono visibili. Il sud della Cina \ufffd dominato dal paese collinare e da basse catene montuose, mentre il centro-est ospita i delta dei due maggiori fiumi della Cina, il Fiume Giallo e il fiume Yangtze.",
			"La larghezza del Rio delle Amazzoni varia tra 1,6 e 10 chilometri nella fase di magra, ma si espande nella stagione delle piogge fino a 48 o pi\ufffd chilometri. Il fiume sfocia nell'Oceano Atlantico in un ampio estuario largo circa 240 chilometri. La bocca del fusto principale \ufffd 80 chilometri. A causa delle sue vaste dimensioni, talvolta \ufffd stato chiamato il fiume Mare.",
			"Il Giappone \ufffd una nazione leader nel campo della ricerca scientifica, in particolare tecnologia, macchinari e ricerca biomedica. Circa 700.000 ricercatori condividono un bilancio di ricerca e sviluppo di 130 miliardi di dollari, il terzo pi\ufffd grande al mondo. Il Giappone \ufffd un leader mondiale nel campo della ricerca scientifica fondamentale, avendo prodotto quindici premi Nobel laureati sia in fisica, chimica o medicina.",
			"L'Italia ha uno stile architettonico molto ampio e diversificato, che non si  pu\ufffd classificare semplicemente per periodo, ma anche per regione, a causa della divisione dell'Italia in diverse citt\ufffd-stato fino al 1861. Tuttavia, questo ha creato una gamma estremamente variegata ed eclettica di progetti architettonici. L'Italia \ufffd conosciuta per le sue considerevoli realizzazioni architettoniche.",
			"Il clima locale \ufffd tropicale, moderato dagli alisei da nordest che soffiano per tutto l'anno. In generale, c'\ufffd una stagione secca da novembre ad aprile, e una stagione piovosa da maggio a ottobre. La temperatura media \ufffd di 21gradi Celsius in gennaio e 27 gradi Celsius in luglio. le temperature calde del Mar dei Caraibi e il fatto che Cuba si trova di fronte all'entrata del Golfo del Messico si combinano per rendere il paese soggetto a frequenti uragani.",
			"Il Canale di Suez, conosciuto anche con l'appellativo 'L'autostrada per l'India', \ufffd un corso d'acqua artificiale a livello del mare in Egitto, che collega il Mar Mediterraneo e il Mar Rosso. Inaugurato nel novembre 1869, dopo 10 anni di lavori di costruzione, permette il trasporto su idrovia tra l'Europa e l'Asia senza navigazione intorno all'Africa.",
			"La zona del Mar Morto \ufffd diventata un importante centro per la ricerca sanitaria e il trattamento per diversi motivi. Il contenuto di minerali dell'acqua, il bassissimo contenuto di pollini e altri allergeni nell'atmosfera, Il contenuto di minerali dell'acqua, il bassissimo contenuto di pollini e altri allergeni nell'atmosfera, la ridotta componente ultravioletta delle radiazioni solari, e la pressione atmosferica, maggiore a queste grandi profondit\ufffd, hanno ciascuno specifici effetti sulla salute. Ad esempio, le persone affette da ridotta funzione respiratoria per malattie come la fibrosi cistica sembrano beneficiare della maggiore pressione atmosferica.",
			"Il Nepal vanta una ricca geografia. Il nord, montuoso, ha otto delle dieci montagne pi\ufffd alte del mondo, tra cui il punto pi\ufffd alto della Terra, l'Everest, chiamato Sagarmatha in nepalese. Contiene pi\ufffd di 240 cime oltre i 20.000 piedi sul livello del mare. Il fertile e umido sud \ufffd fortemente urbanizzato.",
			"L'Oceano Pacifico comprende circa un terzo della superficie terrestre, con una superficie di 165,2 milioni di chilometri quadrati o 64,1 milioni di miglia quadrate, significativamente pi\ufffd grande di tutta la massa della Terra, con spazio libero per un'altra Africa.",
			"L'Amministrazione presidenziale della Russia si trova nel Cremlino di Mosca. Durante la guerra fredda, il governo dell'URSS era situato nel Cremlino di Mosca, ma ora il governo russo occupa un edificio al di fuori di esso.",
			"Praga \ufffd la sesta citt\ufffd pi\ufffd visitata europea dopo Londra, Parigi, Roma, Madrid e Berlino. Praga ha subito considerevolmente meno danni durante la seconda guerra mondiale, rispetto ad altre pi\ufffd importanti citt\ufffd della regione, permettendo alla maggior parte della sua architettura storica di rimanere fedele nella forma. Essa contiene una delle collezioni di archietattura pi\ufffd incontaminata e varia al mondo, dal Liberty al Barocco, Rinascimento, cubismo, gotico, neoclassico e ultramoderno.",
			"Il Sud Africa contiene alcuni dei pi\ufffd antichi siti archeologici e di fossili umani nel mondo. Resti fossili approfonditi sono stati recuperati da una serie di grotte della Provincia di Gauteng. L'area \ufffd patrimonio mondiale dell'UNESCO ed \ufffd stata definita la culla dell'umanit\ufffd. I siti includono Sterkfontein, uno dei pi\ufffd ricchi siti di fossili di ominidi nel mondo.",
			"In tre viaggi di James Cook ha navigato per migliaia di chilometri attraverso zone in gran parte del mondo ancora sconosciute. Ha mappato terre dalla Nuova Zelanda alle Hawaii nel Pacifico in modo pi\ufffd approfondito e su scala non raggiunti precedentemente. Progredendo nei suoi viaggi di scoperta ha esaminato e nominato caratteristiche, e registrato isole e coste sulle mappe europee per la prima volta. Ha mostrato una combinazione di arte marinaresca, rilevazione superiore e delle competenze cartografiche, coraggio fisico e una capacit\ufffd di guidare gli uomini in condizioni avverse.",
			"Il fiume era precedentemente chiamato Ruirthech, che significa corridore veloce o forte. La parola Liphe o Life si riferiva in origine al nome della pianura attraverso cui il fiume scorreva, ma ha finito col riferirsi al fiume stesso. Era conosciuto anche come il Anna Liffey, possibilmente da un anglicizzazione di Abhainn na life, la frase irlandese che si traduce in inglese come fiume Liffey.",
			"Le origini di New Amsterdam, a differenza di molte altre colonie nel Nuovo Mondo, furono accuratamente documentate nelle mappe della citt\ufffd. Durante il periodo della colonizzazione della Nuova Olanda, gli olandesi erano cartografi preminenti in Europa. noltre, come autorit\ufffd delegata della Compagnia Olandese delle Indie Occidentali sopra New Netherlander era triplice, mantenendo la sovranit\ufffd in nome degli Stati Generali, generando flussi di cassa attraverso un'impresa commerciale per i propri azionisti e finanziando la crescita della provincia, i suoi amministratori erano tenuti regolarmente a fare dei censimenti.",
			"La torre Eiffel dispone di tre livelli per i visitatori. La salita dal livello del suolo al il primo livello \ufffd di oltre 300 gradini, come la salita dal primo al secondo livello. Il terzo e pi\ufffd alto livello \ufffd accessibile solo tramite ascensore. Sia il primo che il secondo livello hanno caratteristici ristoranti. La torre Eiffel \ufffd divenuta il simbolo pi\ufffd importante sia di Parigi che e della Francia, spesso nelle riprese durante la realizzazione di film ambientati in citt\ufffd.",
			"Nel giugno 1859 il signor Durant si rec\ufffd in Italia per incontrare l'imperatore francese Napoleone terzo con l'intenzione di discutere le difficolt\ufffd nel condurre gli affari in Algeria. Quando arriv\ufffd nella cittadina di Solferino, fu testimone della battaglia di Solferino, un ingaggio nella guerra austro-sarda. In un solo giorno, circa 40.000 soldati su entrambi i lati morirono o rimasero feriti sul campo. Jean-Henri Dunant rimase scioccato dalla terribile conseguenza della battaglia, le sofferenze dei soldati feriti, e la quasi totale mancanza di assistenza medica e le cure di base. Egli abbandon\ufffd del tutto l'intento originale del suo viaggio e per alcuni giorni si dedic\ufffd ad aiutare con trattamenti e cure i feriti. Egli riusc\ufffd a organizzare un livello travolgente soccorsi motivando gli abitanti locali ad aiutare senza discriminazioni." };

	/**
	 * Moves to the next question and returns its text in the current language. Each call advances
	 * the cursor by exactly one and wraps to 0 after the last combined position, so repeated calls
	 * cycle 0, 1, … , total−1, 0, … indefinitely. The answer and trivia methods called afterwards
	 * describe this question.
	 */
	public String getQuestion() {
		// getIndex() updates the field before the lookup, and the value it returns equals the new
		// field value. That keeps the question returned here in step with what getAnswerIndex,
		// getAnswerString and getTrivia read from the field.
		return getQuestion(getIndex());
	}

	/**
	 * Returns the question at any position without moving the cursor. The parameter shadows the
	 * field, so a direct call here leaves the answer and trivia methods still describing the
	 * cursor's question, not this argument's. A negative argument passes the boundary test as
	 * local and then throws on the array access.
	 */
	public String getQuestion(int index) {
		// The English array length is the boundary in both languages. Positions at or above it go
		// to QuestionsAndAnswers with that length subtracted; for example, with 37 local
		// questions, position 40 becomes QuestionsAndAnswers.getQuestion(3). No upper limit is
		// checked here, so any position past the combined count is passed on as is.
		return index >= questions.length ? QuestionsAndAnswers.getQuestion(index - questions.length)
				: (StringResources.isLanguage_Italian() ? questions_IT[index] : questions[index]);
	}

	/**
	 * Returns the correct option letter for the cursor's question. Local questions always have
	 * one, for example "B" at cursor 0 in either language. Delegated positions return an empty
	 * string, because only the local arrays store letters. The language is checked only in the
	 * local branch, since the conditional evaluates just the branch it picks.
	 */
	public String getAnswerIndex() {
		return index >= questions.length ? "" : (StringResources.isLanguage_Italian() ? answers_IT[index][0]
				: answers[index][0]);
	}

	/**
	 * Returns the correct answer text for the cursor's question. For local questions it takes
	 * element 1 of the pair and lowercases it with String.toLowerCase(), which follows the default
	 * locale. For delegated positions it returns whatever QuestionsAndAnswers.getAnswer gives for
	 * the shifted position, without lowercasing it here.
	 */
	public String getAnswerString() {
		// The same subtraction as in getQuestion(int) keeps a delegated answer paired with its
		// delegated question. With 37 local questions, cursor 40 asks for QuestionsAndAnswers
		// answer 3, matching question 3.
		return index >= questions.length ? QuestionsAndAnswers.getAnswer(index - questions.length)
				: (StringResources.isLanguage_Italian() ? answers_IT[index][1].toLowerCase()
						: answers[index][1].toLowerCase());
	}

	/**
	 * Returns a fact for the cursor's question, prefixed by a randomly chosen opener. Delegated
	 * positions return an empty string and make no draw, because the opener is built only inside
	 * the local branch. Delegated questions therefore leave the opener sequence unchanged. For
	 * example, at English cursor 4 the result is one of the five openers followed by "Brazil
	 * shares a border with every country…".
	 */
	public String getTrivia() {
		// The boundary is again the English length. Callers can therefore treat an empty result as
		// "no fact for this question" in both languages.
		return index >= questions.length ? ""
				: (StringResources.isLanguage_Italian() ? getTriviaStartupLine() + trivia_IT[index]
						: getTriviaStartupLine() + trivia[index]);
	}

	/**
	 * Draws one opener position and returns that opener in the current language. The language is
	 * checked again here, separately from getTrivia's own check, so both checks read
	 * StringResources at almost the same moment.
	 */
	private String getTriviaStartupLine() {
		// nextInt(5) returns a value from 0 through 4 inclusive, matching the five openers used in
		// each language. If the number of openers changes, both this argument and the loop's upper
		// bound below have to change together.
		int i = random.nextInt(5);
		// The loop accepts only 0 through 4, the positions valid in both opener arrays, and draws
		// again for anything outside that range. Its bounds have to follow the argument above if
		// that changes.
		while (i < 0 || i > 4)
			i = random.nextInt(5);
		// The same position indexes whichever array the language selects, so both opener arrays
		// need an entry at every position the draw can produce.
		return StringResources.isLanguage_Italian() ? triviaStartUp_IT[i] : triviaStartUp[i];
	}

	/**
	 * Advances the cursor with wrap-around and returns its new value. The total is the local count
	 * plus the QuestionsAndAnswers count for the current language, recomputed on each call. For
	 * example, with total T the call at cursor T−1 resets to -1 and returns 0. Because the test
	 * uses >= rather than ==, a cursor already beyond a smaller total, such as after a language
	 * switch or a direct assignment, also wraps to 0.
	 */
	private int getIndex() {
		if (StringResources.isLanguage_Italian()) {
			// Italian total: the local Italian questions plus the QuestionsAndAnswers Italian
			// array. The next position would fall past it, so the cursor must restart.
			if (index + 1 >= questions_IT.length + QuestionsAndAnswers.questions_IT.length) {
				// Resetting to -1 rather than 0 lets the shared pre-increment below produce 0 on
				// this path, the same as on the normal path.
				index = -1;
			}
		} else {
			// English total: the local English questions plus the QuestionsAndAnswers English
			// array, tested the same way as the Italian branch.
			if (index + 1 >= questions.length + QuestionsAndAnswers.questions.length) {
				// Same reset as in the Italian branch, so the pre-increment below yields position
				// 0.
				index = -1;
			}
		}
		// Pre-increment stores the new position in the field and returns it in one step. From the
		// initial -1 the first call returns 0.
		return ++index;
	}

	/**
	 * Reports whether the next getQuestion() would move forward without wrapping. It repeats
	 * getIndex's test but changes nothing, so it returns false exactly when the next getQuestion()
	 * would return position 0 again. At the initial -1 it returns true whenever the combined total
	 * is above zero.
	 */
	public boolean hasMoreQuestions() {
		// Starts as true and is cleared only when the language-specific test below finds no
		// further position.
		boolean returnValue = true;

		// Uses the same language check as getIndex, so the answer here matches the total getIndex
		// would use if called now.
		if (StringResources.isLanguage_Italian()) {
			// Italian combined count, identical to the test in getIndex's Italian branch.
			if (index + 1 >= questions_IT.length + QuestionsAndAnswers.questions_IT.length) {
				// The cursor is at or beyond the last Italian position, so the next step would
				// wrap.
				returnValue = false;
			}
		} else {
			// English combined count, identical to the test in getIndex's English branch.
			if (index + 1 >= questions.length + QuestionsAndAnswers.questions.length) {
				// The cursor is at or beyond the last English position, so the next step would
				// wrap.
				returnValue = false;
			}
		}
		// The cursor is not touched here, so calling this any number of times before getQuestion()
		// does not change which question comes next.
		return returnValue;
	}

	/**
	 * Reports whether the next getQuestion() stays within this class's own arrays, where every
	 * question has a letter and a fact. For example, with 37 local questions it returns true up to
	 * cursor 35. At cursor 36 it returns false, and the next getQuestion() gives 37, the first
	 * delegated position. It stays false until the cursor wraps back below the local count.
	 */
	public boolean hasMoreMCQQuestions() {
		// Starts as true and is cleared only when the next position reaches the end of the local
		// array for the current language.
		boolean returnValue = true;

		// The language decides which local array's length is compared.
		if (StringResources.isLanguage_Italian()) {
			// In Italian mode the limit is the Italian array's length, while getQuestion(int)
			// switches sources at the English length. Equal lengths keep the two in agreement.
			if (index + 1 >= questions_IT.length) {
				// The next position would be delegated or would wrap, so it has no local letter or
				// fact.
				returnValue = false;
			}
		} else {
			// English limit, the same length that getQuestion(int) and the answer methods use as
			// their boundary.
			if (index + 1 >= questions.length) {
				// The next English position lies past the local questions, so it has no local
				// letter or fact.
				returnValue = false;
			}
		}
		// Like hasMoreQuestions, this only reads the cursor and leaves it where it was.
		return returnValue;
	}
}
