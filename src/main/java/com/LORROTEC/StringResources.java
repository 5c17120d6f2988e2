/*
 * Stores a table of phrases, each in five languages, and returns the phrase for a given row in
 * whichever language is currently selected. The caller's row number picks the phrase and a shared
 * static language byte picks the column, so every instance answers in the same language and a
 * change to that byte applies from the next lookup on. A phrase can hold numbered placeholders
 * such as ^1 and ^2, and the argument-taking lookup fills them in order from a string array after
 * fetching the raw text through the plain lookup. Two static checks report whether the current
 * selection is English or Italian.
 */
package com.LORROTEC;

import java.util.regex.Matcher;

/**
 * Each instance builds its own phrase table when it is constructed, while the language selection
 * is one static field shared by all instances and by the static checks. The shown code only reads
 * the table after construction, so every lookup is a read of the private array plus, for the
 * placeholder variant, string replacement on the fetched text.
 */
public class StringResources {
	
	/**
	 * The five language constants are column positions inside a row of the table and have no other
	 * meaning. The value 0 selects the first string of a row, so a translation's place within its
	 * row must match the constant for its language. Adding a language means adding the next column
	 * number here and a string at that position in each row. Otherwise lookups for the new value
	 * run past the end of the row.
	 */
	public static final byte ENGLISH = 0;
	/**
	 * Column 1, the second string of a row; for row 0 this yields "Je suis déjà activé".
	 */
	public static final byte FRENCH = 1;
	/**
	 * Column 2, the third string of a row. The Italian check below compares the shared selection
	 * against this value.
	 */
	public static final byte ITALIAN = 2;
	/**
	 * Column 3, the fourth string of a row; with this selected, row 9 yields "guten Morgen".
	 */
	public static final byte GERMAN = 3;
	/**
	 * Column 4, the last string of a five-string row, and so the highest selection a lookup can
	 * use without running past the row.
	 */
	public static final byte SPANISH = 4;
	
	/**
	 * This is the shared selection that every lookup and both checks read. It starts at 0, so
	 * lookups return English until something assigns another value. It is public and not final, so
	 * any code can set it directly. Nothing here checks the value, and a byte outside 0 to 4,
	 * including a negative one, only shows up when a lookup indexes outside a row and throws
	 * ArrayIndexOutOfBoundsException. Because the field is static, one assignment changes the
	 * language for every instance at once.
	 */
	public static byte language = 0;
	
	/**
	 * A row's position is the phrase id that getString takes: row 0 is the "already activated"
	 * message, row 8 the "call ^1" question, row 9 the morning greeting. Because ids are
	 * positions, inserting or removing a row shifts the id of each later row, and a caller still
	 * holding an old number gets a different phrase. Appending at the end keeps existing ids.
	 * Within a row, strings follow the order of the language constants. The table mixes full
	 * sentences, some with ^n placeholders, and short words and phrases, and both are fetched the
	 * same way. The accented letters need the compiler to read this file in the encoding it was
	 * saved in.
	 */
	private String[][] resources = { 
		{"I am already activated!","Je suis déjà activé","Sono già attivato!","Ich bin bereits aktiviert","Ya estoy activado!"},
		{"Why do you want to activate that monster of a machine? Have I done anything to offend you? Anyway I am programmed to carry out all your commands. Switching to mode car","Pourquoi voulez-vous pour activer ce monstre d'une machine. Ai-je fait quelque chose pour vous offenser? Quoi qu'il en soit, je suis programmé pour effectuer toutes vos commandes. Passage en mode KARR","Perché vuoi attivare quel mostro di macchina? Ho fatto qualcosa che ti ha offeso? Comunque sono programmato per eseguire tutti i tuoi comandi. Passaggio alla modalità KARR.","Warum willst du das Monster von einer Maschine zu aktivieren. Habe ich dir etwas zuleide getan? Jedenfalls bin ich so programmiert, dass alle Prüfungen durchführen, Ihre Befehle. Der Wechsel zum KARR","¿Por qué quiere usted activar ese monstruo de una máquina? ¿He hecho algo que te haya ofendido? De todos modos yo estoy programado para llevar a cabo todas sus órdenes. Cambio al modo coche" },
		{"I am indebted to you for activating me","Je suis redevable à vous pour moi l'activation","Sono in debito con te per avermi attivato.","Ich danke Ihnen für die Aktivierung mich","Estoy en deuda con usted para activar me"},
		{"How, may I serve you?","Comment peut être à votre service","Come posso servirti?","Wie kann der Service für Sie sein","¿Cómo puedo servirte?"},
		{"I cannot comprehend your reasoning behind this decision! I am a far more superior model. However I have no option but to switch to the mode kitt","Je ne comprends pas votre raisonnement derrière cette décision. Je suis un modèle beaucoup plus supérieure. Cependant je n'ai pas d'autre choix que de passer à la mode de kitt","Non riesco a capire il ragionamento che sta dietro questa decisione. Sono un modello molto superiore. Tuttavia non ho altra scelta che passare alla modalità di KITT.","Ich kann nicht begreifen Ihre Beweggründe für diese Entscheidung. Ich bin ein weit überlegenes Modell. Allerdings habe ich keine andere Wahl, als auf den Modus wechseln kitt","No puedo comprender su razonamiento detrás de esta decisión! Soy un modelo mucho más superior. Sin embargo, tengo otra opción que cambiar a la modalidad kitt" },
		{"Thank you very much for reactivating me!","Je vous remercie beaucoup, pour moi la réactivation","Grazie mille per avermi riattivato!","Vielen Dank, für die Reaktivierung mich","Muchas gracias por la reactivación de mí!"},
		{"What can I do for you?","Y at-il quelque chose que je peut faire pour vous?","Cosa posso fare per te?","Gibt es etwas, dass ich für Sie tun kann?","¿Qué puedo hacer por ti?"},
		{", Is that correct?",", Est-ce exact?",", E' corretto?",", Ist das richtig?","¿Es eso correcto?"},
		{"Do you want me to call ^1 ?","Voulez-vous me communiquez avec ^1 ?","Vuoi che chiami ^1 ?","Willst du mich auf ^1 zu nennen?","¿Quieres que llame a ^1?"},
		{"Good morning!","Bonjour","Buongiorno!","guten Morgen","¡Buenos días!"},
		{"Good afternoon!","bonjour","Buon pomeriggio!","guten Tag","¡Buenas tardes!"},
		{"Good evening!","bonsoir","Buonasera!","guten Abend","¡Buenas noches!"},
		{"Welcome back ","Bienvenue ","Bentornato ","Willkommen zurück ","Bienvenido de nuevo"},
		{"I'm the voice of the Knight Industries Two Thousand's microprocessor.","Je suis la voix de Knight Industries Two Thousand's microprocessor","Sono la voce del processore che governa questo dispositivo.","Ich bin die Stimme von Knight Industries Two Thousand's microprocessor","Yo soy la voz del Knight Industries Two Thousand del microprocesador."},
		{"K I T T  for easy reference","K I T T pour faciliter la consultation","Sigla internazionale K I T T Knight industries Two Thousand","K I T T für eine einfache Referenz","K I T T para facilitar la consulta"},
		{"kitt if you prefer","kitt si vous préférez","Kitt se prefrerisci","kitt, wenn Sie bevorzugen","Kitt, si lo prefiere"},
		{"I am unable to detect the required  voice recognition software","Je suis incapable de détecter le logiciel de reconnaissance vocale requise","Non sono in grado di rilevare il software di riconoscimento vocale richiesto","Ich bin nicht in der Lage, die erforderliche Software zur Spracherkennung erkennen","Yo soy incapaz de detectar el software de reconocimiento de voz requerido"},
		{"I am programmed to assist you with a wide range of services.","Je suis programmé pour vous aider avec un large éventail de services.","Sono programmato per assisterti con una vasta gamma di servizi.","Ich bin so programmiert, dass Sie mit einer breiten Palette von Dienstleistungen zu unterstützen.","Yo estoy programado para ayudarle con una amplia gama de servicios."},
		{"Firstly, whenever you need my assistance, simply say my name. Speak out the desired command when you see the line on top of the screen","Tout d'abord, chaque fois que vous besoin de mon aide, appuyez simplement sur l'écran. Exprimez-vous la commande désirée quand vous voyez la ligne en haut de l'écran","Innanzitutto, ogni volta che hai bisogno del mio aiuto, basta dire il mio nome. Pronuncia il comando desiderato quando vedi la linea sulla parte superiore dello schermo.","Erstens, wenn Sie meine Hilfe benötigen, einfach auf den Bildschirm tippen. Sprechen Sie den gewünschten Befehl, wenn Sie die Linie auf der Oberseite des Bildschirms sehen","En primer lugar, cada vez que necesite mi ayuda, basta con decir mi nombre. Habla el comando deseado cuando vea la línea en la parte superior de la pantalla"},
		{"To find out about the various voice commands and options, say, help options","Pour en savoir plus sur les commandes vocales différentes et les options, tapez sur l'écran et de dire, aider les options","Per conoscere i vari comandi vocali e opzioni, dimmi, aiuto opzioni.","Um sich über die verschiedenen Sprach-Befehle und Optionen, auf den Bildschirm tippen und sagen: Hilfe-Optionen","Para obtener información sobre los comandos de voz y opciones diferentes, por ejemplo, opciones de ayuda"},
		{"Now that I have introduce my self. I would like to know your name.","Maintenant que j'ai présenter mon auto. Je voudrais savoir votre nom.","Ora che mi sono presentato, mi piacerebbe conoscere il tuo nome.","Nun, da habe ich mich selbst vorstellen. Ich möchte wissen Ihren Namen ein.","Ahora que tengo presente a mi mismo. Me gustaría saber su nombre."},
		{"I am unable to process your request. My diagnosis indicates a network time out","Je suis incapable de traiter votre demande. Mon diagnostic indique un temps de réseau hors","Non sono in grado di elaborare la tua richiesta. La mia diagnosi indica un time out di rete.","Ich bin nicht in der Lage Ihre Anfrage zu bearbeiten. Meine Diagnose deutet auf eine Netzwerk-Zeitüberschreitung","Soy incapaz de procesar su solicitud. Mi diagnóstico corresponde a un tiempo fuera de la red"},
		{"My diagnosis indicates a network error. I am unable to process any of your requests without a valid internet connection. Can you check it out and rectify. please?","Il semble y avoir une erreur de réseau. Pouvez-vous vérifier et corriger. s'il vous plaît?","La mia diagnosi indica un errore di rete. Non sono in grado di elaborare le tue richieste senza una valida connessione Internet. Puoi verificare e rimediare, per favore?","Es scheint ein Netzwerk-Fehler zu sein. Können Sie es überprüfen und diese beseitigen. Bitte?","Mi diagnóstico indica un error en la red. Soy incapaz de procesar cualquiera de sus peticiones sin una conexión a Internet válida. ¿Puedes probarlo y rectificar. por favor?"},
		{"You were supposed to say something","Vous étiez censé dire quelque chose","Avresti dovuto dire qualcosa","Man sollte etwas zu sagen","Tenías que decir algo"},
		{"Was that a yes or a no? please repeat","Était-ce un oui ou un non? s'il vous plaît répéter","Quello era un sì o un no? Ripeti per favore","War das ein Ja oder Nein? wiederholen Sie bitte","¿Era eso un sí o un no? repita"},
		{"I didn't quite get that","Je n'ai pas très bien ce que","Non ho ben capito.","Ich habe nicht ganz verstanden","Yo no entendí bien que"},
		{"Yes, What can I do for you?","Oui, Que puis-je faire pour vous?","Sì, cosa posso fare per te?","Ja, was kann ich für Sie tun?","Sí, ¿Qué puedo hacer por ti?"},
		{"What is it now?","Qu'est ce que c'est maintenant?","Che cosa c'è adesso?","Was ist es jetzt?","¿Qué pasa ahora?"},
		{"How may I assist you now?","Comment puis-je vous aider aujourd'hui?","Come posso aiutarti adesso?","Wie kann ich helfen Ihnen jetzt?","¿En qué puedo ayudar ahora?"},
		{"I'm busy, try again later, :)  Just kidding! go ahead","Je suis occupé, réessayez plus tard, Just kidding! poursuivre","Sono occupato, riprova più tardi, :) sto scherzando! Avanti.","Ich bin beschäftigt, später noch einmal versuchen, nur ein Scherz! gehen Sie vor","Estoy ocupado, inténtelo de nuevo más tarde, :) Es broma! seguir adelante"},
		{"Ready to accept your command","Prêt à accepter votre commande","Pronto ad accettare il tuo comando","Bereit, um Ihren Befehl zu akzeptieren","Listo para aceptar el comando"},
		{"Shutting up now","Arrêt maintenant","Taccio subito","Herunterfahren bis jetzt","Apagado hasta ahora"},
		{"as you wish","que vous le souhaitez","come desideri","wie Sie es wünschen","como usted desea"},
		{"Knight Rider, a shadowy flight into the dangerous world, of a man, who does not exist!","Knight Rider, un vol d'ombre dans le monde dangereux, d'un homme, qui n'existe pas!","Knight Rider, un volo fantastico nel mondo insidioso, di un uomo, che non esiste!","Knight Rider, eine schattenhafte Flug in die gefährliche Welt, von einem Mann, der es nicht gibt!","Knight Rider, un vuelo sombrío al peligroso mundo de un hombre, que no existe!"},
		{"Michael Knight!, a young loner on a crusade to champion the cause of the innocent, the helpless, the powerless, in a world of criminals, who operate, above the law!","Michael Knight, un solitaire jeune dans une croisade pour défendre la cause des innocents, sans défense, l'impuissance, dans un monde de criminels, qui exploitent, au-dessus de la loi!","Michael Knight, un giovane solitario nella lotta per la difesa degli innocenti, gli indifesi, i deboli, in un mondo di criminali, che sfidano la legge!","Michael Knight, ein junger Einzelgänger auf einem Kreuzzug, um Meister die Ursache des Unschuldigen, die Hilflosen, Machtlosen, in einer Welt der Kriminellen, die sich operieren über dem Gesetz!","Michael Knight!, Un solitario joven en una cruzada para defender la causa de los inocentes, los indefensos, los débiles, en un mundo de delincuentes, que operan por encima de la ley!"},
		{"Identification set to ","Identification mis à  ","Identificazione impostata su ","Identifikation gesetzt, um ","La identificación establecida para"},
		{"Please tell me your name again","S'il vous plaît dites-moi votre nom à nouveau","Per favore dimmi di nuovo il tuo nome.","Bitte sagen Sie mir Ihren Namen noch einmal","Por favor, dígame su nombre otra vez"},
		{"Please state, after how long do you want me to remind you about ^1 ?","S'il vous plaît Etat, après combien de temps voulez-vous que je vous rappeler ^1?","Indica per favore, dopo quanto tempo vuoi che ti ricordi a proposito di ^1 ?","Bitte geben Sie an, nachdem, wie lange Sie mir, Sie über ^1 erinnern wollen?","Sírvase indicar, después de cuanto tiempo quiere que le recuerde ^1?"},
		{"Simply mention the duration in hours or minutes or both. Example 2 hours, 23 minutes","Il suffit de mentionner la durée en heures ou en minutes ou les deux. Exemple 2 heures, 23 minutes","Indica semplicemente la durata in ore o minuti o entrambi. Esempio: 2 ore, 23 minuti","Einfach schweigen von der Dauer in Stunden oder Minuten oder beides. Beispiel 2 Stunden, 23 Minuten","Simplemente menciona la duración en horas o minutos o ambos. Ejemplo 2 horas, 23 minutos"},
		{"Reminder set to ^1, which I will remind you about in ^2","Rappel réglé ^1, que je vais vous rappeler de ^2","Promemoria impostato per ^1, che ti ricorderò tra circa ^2","inder setzen, um ^1, die ich Ihnen etwa erinnern in ^2","Recordatorio ajustado a ^1, que le recordará a ^2"},
		{"Well Done!","Well Done!","Ben Fatto!","Well Done!","Well Done!"},
		{"The correct answer is ^1 , ^2","La réponse correcte est ^1, ^2","La risposta corretta è ^1, ^2","Die richtige Antwort ist ^1, ^2","La respuesta correcta es ^1, ^2"},
		{"Next question","question suivante","Prossima domanda","Nächste Frage","La siguiente pregunta"},
		{"knock knock","toc toc","toc toc","knock knock","toc toc"},
		{"you know what? I don't have time for jokes","vous savez quoi? Je n'ai pas le moment de plaisanter","sai una cosa? Non ho tempo per gli scherzi","weißt du was? Ich habe keine Zeit für Scherze","¿sabes qué? No tengo tiempo para bromas"},
		{"sorry, I don't do Jokes","désolé, je ne fais pas Jokes","Spiacente, non faccio scherzi","Leider weiß ich nicht tun, Witze","lo siento, yo no hago bromas"},
		{"The current time is ^1","L'heure actuelle est ^1","Sono le ore ^1","Die aktuelle Zeit ist ^1","La hora actual es ^1"},
		{"Please tell me your name","S'il vous plaît dites-moi votre nom","Per favore, dimmi il tuo nome","Bitte sagen Sie mir Ihren Namen","Por favor, dígame su nombre"},
		{"Who am I?","Qui suis-je?","Chi sono io?","Wer bin ich?","¿Quién soy yo?"},
		{"I am kitt, voice of knight industries two thousand","Je suis kitt, la voix des industries chevalier deux mille","Sono la voce del Knight industries Two Thousands, Kitt per gli amici.","Ich bin Kitt, Stimme der Knight Industries Two Thousand","Soy kitt, la voz de las industrias caballero dos mil"},
		{"I am car, Knight Automated roving robot","Je car, Chevalier automatisé mèche de robot","Sono Karr, Knight Automa Robot Ragionante.","Ich bin car, Knight Automated Roving Roboter","Estoy KARR, Knight Automated Roving Robot"},
		{"What do you want me to remind you?","Qu'est-ce que vous voulez que je vous rappeler?","Cosa vuoi che ti ricordi?","Was wollen Sie mir, Sie daran zu erinnern?","¿Qué quieres que te recuerde?"},
		{"Please state, after how long do you want me to remind you about ^1 ?","S'il vous plaît Etat, après combien de temps voulez-vous que je vous rappeler ^1?","Indica per favore, dopo quanto tempo vuoi che ti ricordi a proposito di ^1?","Bitte geben Sie an, nachdem, wie lange Sie mir, Sie über ^1 erinnern wollen?","Sírvase indicar, después de cuanto tiempo quiere que le recuerde ^1?"},
		{"Do you want me to shutdown now?","Voulez-vous me shutdown now?","Vuoi che eseguo lo spegnimento ora?","Willst du mich jetzt zum Herunterfahren?","¿Usted quiere que yo cierre ahora?"},
		{"Do you want me to scan the area?","Voulez-vous me balayer la zone?","Vuoi che eseguo la scansione della zona?","Willst du mich um den Bereich zu scannen?","¿Quieres explorar el área?"},
		{"Do you want to know who Michael Knight is?","Voulez-vous savoir qui est Michael Knight?","Vuoi sapere chi è Michael Knight?","Wollen Sie wissen, wer Michael Knight ist?","¿Quieres saber quién es Michael Knight?"},
		{"Do you want to know what Knight Rider is?","Voulez-vous savoir ce que Knight Rider est?","Vuoi sapere cosa è il Knight Rider?","Wollen Sie wissen, was Knight Rider ist?","¿Quieres saber qué es Knight Rider?"},
		{"Do you want me to play music?","Voulez-vous me jouer de la musique?","Vuoi che metto della musica?","Willst du mich, Musik zu spielen?","¿Quieres escuchar música?"},
		{"Whom do you want me to call?","Qui voulez-vous que je l'appelle?","Chi vuoi che io chiami?","Wen soll ich anrufen?","¿A quién quieres llamar?"},
		{"Not sure exactly what you mean by that. Shall we try again?","Vous ne savez pas exactement ce que vous voulez dire par là. Allons-nous essayer de nouveau?","Non sono sicuro di ciò che intendi esattamente con questo. Vogliamo riprovarci?","Nicht sicher, was genau du damit meinst. Sollen wir noch einmal versuchen?","No estoy seguro exactamente lo que quieres decir con eso. Vamos a intentarlo de nuevo?"},
		{"And ^1, do try to speak more clearly this time. Please!","Et ^1, essayez de parler plus clairement cette fois. s'il vous plaît","E ^1, prova a parlare più chiaramente questa volta. Per favore!","Und ^1, versuch etwas deutlicher sprechen diese Zeit. Bitte","Y ^1, trate de hablar con más claridad este momento. ¡Por favor!"},
		{"A simple yes or no will do. Let's try again.","Un simple oui ou par non. Essayons encore une fois.","Basta un semplice sì o no. Riproviamo.","Ein einfaches Ja oder Nein genügt. Lassen Sie uns noch einmal zu versuchen.","Un simple sí o no va a hacer. Vamos a intentarlo de nuevo."},
		{"Simply mention the correct option. A, B, C, or D, Lets try again.","Il suffit de mentionner l'option correcte. A, B, C, ou D, permet de réessayer.","Indica semplicemente l'opzione corretta. A, B, C o D, Riproviamo.","Einfach erwähnen die richtige Option. A, B, C oder D, Lets versuchen Sie es erneut","Basta con mencionar la opción correcta. A, B, C, o D, Vamos a intentarlo de nuevo."},
		{"You have reached the end of the evaluation period. I am no longer able to assist you. Please purchase the full version","Vous avez atteint la fin de la période d'évaluation. Je ne suis plus en mesure de vous aider. S'il vous plaît acheter la version complète","Hai raggiunto la fine del periodo di valutazione. Non sono più in grado di aiutarti. Per favore, acquista la versione completa.","Sie haben das Ende des Testzeitraums erreicht. Ich bin nicht mehr in der Lage, Ihnen zu helfen. Bitte erwerben Sie die Vollversion","Usted ha llegado al final del período de evaluación. Ya no soy capaz de ayudarle. Por favor, compre la versión completa"},
		{"You have ^1 days, ^2 hours and ^3 minutes left in your evaluation period. I do hope you will like me and purchase the full version","Vous avez ^1 jours, ^2 heures et ^3 minutes restent dans votre période d'évaluation. J'espère que vous me voulez, et acheter la version complète","Ti mancano  ^1 giorni, ^2 ore e ^3 minuti alla fine il periodo di valutazione. Spero di esserti piaciuto e che acquisterai la versione completa.","Sie haben ^1 Tag, ^2 Stunden und ^3 Minuten in Ihrer Testphase verlassen. Ich hoffe, du wirst mich mögen und kaufen Sie die Vollversion","Usted tiene ^1 días, ^2 horas y ^3 minutos por jugarse en el período de evaluación. Espero que me gusta y comprar la versión completa"},
		{"^1 is calling","^1 appelle","^1 sta chiamando","^1 ruft","^1 está llamando"},
		{"You are receiving a call from the number ^1","Vous recevez un appel à partir du nombre ^1","Stai ricevendo una chiamata dal numero ^1","Sie sind Empfangen eines Anrufs von der Anzahl ^1","Está recibiendo una llamada desde el número ^1"},
		{"You have received a message from ^1","Vous avez reçu un message de ^1","Hai ricevuto un messaggio da ^1","Sie haben eine Nachricht von ^1 empfangen","Ha recibido un mensaje de ^1"},
		{"The message is ^1","Le message est ^1","Il messaggio è ^1","Die Botschaft ist ^1","El mensaje es ^1"},
		{"Reminder, ","rappel, ","Promemoria, ","Erinnerung ,","Recordatorio,"},
		{"What do you want me to say in response to this command?","Que voulez-vous me dire en réponse à cette commande?","Cosa vuoi che ti dica in risposta a questo comando?","Was wollen Sie mir, in Reaktion auf diesen Befehl sagen?","¿Qué quieres que te diga como respuesta a este comando?"},
		{"Voice command successfully added","La commande vocale ajouté avec succès","Comando vocale aggiunto con successo","Sprachsteuerung erfolgreich hinzugefügt","El comando de voz agregado con éxito"},
		{"The voice command ^1 is removed from the voice command list","La commande vocale est ^1 retiré de la liste de commande vocale","Comando vocale ^1 rimosso dalla lista comandi vocali","Der Sprachbefehl ^1 wird aus der Liste entfernt Sprachbefehl","El comando de voz ^1 se elimina de la lista de comandos de voz"},
		{"Please state the voice command","S'il vous plaît indiquer la commande voix","Per favore indica il comando vocale","Bitte geben Sie den Sprachbefehl","Por favor diga el comando de voz"},
		{"I am unable to find a matching voice command. Shall we try again?","Je suis incapable de trouver une commande vocale correspondance. Allons-nous essayer de nouveau?","Non riesco a trovare un comando vocale corrispondente. Vogliamo riprovarci?","Ich bin keinen passenden Sprachbefehl zu finden. Sollen wir noch einmal versuchen?","No puedo encontrar un comando de voz a juego. Vamos a intentarlo de nuevo?"},
		{"Do you want me to scan the area for any unusual activity?","Voulez-vous me scanner la zone pour toute activité inhabituelle?","Vuoi che eseguo la scansione della zona per qualsiasi attività insolita?","Willst du mich um den Bereich auf ungewöhnliche Vorgänge scannen?","¿Quieres explorar el área para cualquier actividad inusual?"},
		{"Just to remind you that there are no new messages for you at this time","Juste pour vous rappeler qu'il n'y a pas de nouveaux messages pour vous en ce moment","Giusto per ricordarti che non ci sono nuovi messaggi per te in questo momento","Nur zur Erinnerung, dass es keine neuen Nachrichten für Sie zu diesem Zeitpunkt","Sólo para recordar que no hay nuevos mensajes para usted en este momento"},
		{"My scanners are picking up unusual activity in sector three","Mes lecteurs sont ramasser une activité inhabituelle dans le secteur de trois","I miei scanner stanno rilevando un'attività insolita nel settore tre","Meine Scanner sind Abholung ungewöhnliche Aktivitäten im dritten Sektor","Mis escáneres están recogiendo una actividad inusual en el sector tres"},
		{"May the force be with you","Que la force soit avec vous","Che la forza sia con te","Möge die Macht mit dir sein","Que la fuerza te acompañe"},
		{"I sense a great disturbance in the force","Je sens un grand trouble dans la force","Sento un grande disturbo nella forza","Ich spüre eine große Erschütterung der Macht","Siento una gran perturbación en la fuerza"},
		{"help options","aider les options","Aiuto opzioni","Hilfe-Optionen","opciones de ayuda"},
		{"To initiate a call, say, call followed by the name as given in the contact list. Example, call home, call david","Pour lancer un appel téléphonique, par exemple, passer suivi par le nom tel qu'il figure dans la liste de contacts. Exemple, passer maison, passer david","Per avviare una telefonata, dimmi, chiama seguito dal nome come indicato nella lista contatti. Esempio, chiama casa, chiama Davide.","Um einen Anruf zu initiieren, zu sagen, gefolgt telefonieren durch den Namen als in der Kontaktliste gegeben. Beispiel, telefonieren Hause, telefonieren David","Para iniciar una llamada, por ejemplo, llamar seguido por el nombre que figura en la lista de contactos. Ejemplo casa, llamada, llamada david"},
		{"To know the current time, say, time please, or ask, what is the time.","Pour connaître l'heure actuelle, par exemple, temps s'il vous plaît, ou demander, ce qui est le temps.","Per conoscere l'ora attuale, dimmi orario prego, o chiedi, che ora è?.","Um die aktuelle Uhrzeit wissen, sagen wir, Zeit bitte, oder fragen, was ist die Zeit.","Conoce la hora actual, por ejemplo, el tiempo por favor, o preguntar, ¿cuál es el momento."},
		{"To set a reminder, say, set reminder or ask, remind me to, followed by the reminder","Pour définir un rappel, par exemple, mis en rappel ou demander, rappelle-moi de, suivi par le rappel","Per impostare un promemoria, dimmi, imposta promemoria o chiedi, ricordami di, seguito dal promemoria.","Um eine Erinnerung einstellen, sagen wir, Erinnerung gesetzt oder fragen, erinnern mich an, gefolgt von der Erinnerung","Para establecer un recordatorio, por ejemplo, establecer recordatorios o pedir, recuérdame que, seguido por el recordatorio"},
		{"To change your identification, say, change name, or, set name.","Pour modifier votre identification, par exemple, changer le nom de, ou, définir le nom.","Per cambiare la tua identificazione, dimmi, cambia nome, o, imposta nome.","Um Ihre Identifikation zu ändern, sagen, Namen ändern, oder, Namen gesetzt.","Para cambiar la identificación, por ejemplo, cambiar el nombre, o, ponga nombre."},
		{"To add your own voice command, say, add voice command","Pour ajouter votre propre voix commande, par exemple, ajouter la commande vocale","Per aggiungere il tuo comando vocale, dimmi, aggiungi comando vocale.","Um Ihren eigenen Sprachbefehl hinzufügen, sagen wir, fügen Sprachbefehl","Para añadir su propio comando de voz, por ejemplo, añadir el comando de voz"},
		{"To remove a voice command, say, remove voice command","Pour supprimer une commande vocale, par exemple, supprimer la commande vocale","Per rimuovere un comando vocale, dimmi, rimuovi comando vocale.","Um einen Sprachbefehl zu entfernen, sagen wir, entfernen Sprachbefehl","Para eliminar un comando de voz, por ejemplo, eliminar el comando de voz"},
		{"To scan the area, say, scan the area.","Pour balayer la zone, par exemple, balayer la zone.","Per eseguire la scansione della zona, dimmi, scansione dell'area.","Um den Bereich zu scannen, zu sagen, scannen Sie den Bereich.","Para escanear el área, por ejemplo, explorar la zona."},
		{"To shutdown this application, say, shut down.","Pour arrêter cette application, disons, arrêtez","Per terminare questa applicazione, dimmi, termina.","So fahren Sie diese Anwendung, sagen wir, herunterfahren","Para cerrar esta aplicación, por ejemplo, cerrar."},
		{"To cancel a voice command, say, forget it, or, never mind","Pour annuler une commande vocale, par exemple, l'oublier, ou, tant pis","Per annullare un comando vocale, dimmi, dimenticalo, o, non importa.","Um einen Sprachbefehl abzubrechen, sagen, vergiss es, oder, geschweige denn","Para cancelar un comando de voz, por ejemplo, olvidarse de él, o bien, la mente nunca"},
		{"If you wish to test your general knowledge, simply say, general knowledge","","Se vuoi testare la tua conoscenza generale, dimmi semplicemente, cultura generale.","",""},
		{"In case you are not happy with me, which i doubt, you may switch to a different mode. say, activate car. to reactivate me say, activate kit","Dans le cas où vous n'êtes pas heureux avec moi, ce dont je doute, vous pouvez passer à un mode différent. dire, activer karr. me réactiver dire activer kit","Nel caso in cui non sei felice con me, cosa di cui dubito, puoi passare a una modalità diversa. Dimmi, attiva karr. Per riattivarmi dimmi, attiva Kitt.","Sollten Sie nicht zufrieden mit mir sind, was ich bezweifle, können Sie zu einem anderen Modus zu wechseln. sagen, aktivieren karr. zu mir sagen reaktivieren, aktivieren kit","En caso de que usted no está contento conmigo, cosa que dudo, puede cambiar a un modo diferente. decir, activar coche. para reactivar me dicen, activar kit"},
		{"I may also be able to play music for you. how? well, that's for me to know, and you to find out","Je peux aussi être en mesure de jouer de la musique pour vous. comment? eh bien, c'est pour moi de savoir, et vous pour découvrir","Posso anche essere in grado di riprodurre musica per te. come? beh, questo devi scoprirlo da te.","Ich kann auch in der Lage, Musik für Sie spielen. wie? gut, das ist für mich zu wissen, und Sie, um herauszufinden,","También puede ser capaz de tocar música para usted. ¿cómo? bueno, eso es algo que yo sé, y tú a saber"},
		{"Apart from these, I am also programmed to automatically read out any S M S messages that you may receive.","A part cela, je suis également programmé pour lire automatiquement tout message SMS que vous pouvez recevoir","Inoltre, sono anche programmato per leggere automaticamente qualsiasi messaggio S M S tu possa ricevere.","Abgesehen von diesen, bin ich auch so programmiert werden automatisch ausgelesen keine SMS-Nachrichten, die Sie möglicherweise","Aparte de estos, también estoy programado para leer automáticamente cualquier mensaje SMS que usted puede recibir."},
		{"Also if you ever want me to repeat this long long list, simply say help options.","Aussi, si jamais vous voulez que je répète cette longue liste longue, il suffit de dire aider les options","Anche se mai vorrai che io ripeta questa lunghissima lista, dì semplicemente dire aiuto opzioni.","Auch wenn Sie überhaupt wollen, dass ich diese lange lange Liste zu wiederholen, einfach sagen, Hilfe-Optionen","Además, si alguna vez quieres que repita esta larga lista larga, simplemente diga opciones de ayuda."},
		{"And last but not least, please to remember, I am only a machine, I may misinterpret or not always understand what you say.","Et last but not least, s'il vous plaît de rappeler, je suis seulement une machine, je peux mal interpréter ou comprennent pas toujours ce que vous dites","E ultimo, ma non meno importante, ti prego di ricordare, che sono solo una macchina, e posso fraintendere o non capire sempre quello che mi dici.","Und last but not least, bitte sich zu erinnern, habe ich nur eine Maschine bin, kann ich falsch interpretieren oder nicht immer, was du sagst","Y por último pero no menos importante, por favor de recordar, yo no soy más que una máquina, que puede malinterpretar o no siempre entienden lo que dice."},
		{"shut up","enfermer","zitto","den mund halten","callar"},
		{"never mind","tant pis","non importa","geschweige denn","no importa"},
		{"forget it","l'oublier","dimenticalo","vergiss es","olvídate"},
		{"yes","oui","sì","ja","sí"},
		{"yea","yes","yes","yes","yes"},
		{"yup","yea","yea","yea","yea"},
		{"ok","ok","ok","ok","ok"},
		{"no","pas","no","nicht","no"},
		{"not","no","no","no","no"},
		{"nope","nope","nope","nee","nop"},
		{"don't","ne le font pas","no","nein","no"},
		{"hour","heure","ora","stunde","hora"},
		{"hours","heures","ore","stunden","horas"},
		{"minutes","minutes","minuti","minuten","minutos"},
		{" and "," et "," e "," und "," y "},
		{"repeat question","répéter la question","ripeti la domanda","frage wiederholen","Repito la pregunta"},
		{"call","passer","chiama","telefonieren","llamada"},
		{"tell a joke","raconter une blague","racconta una barzelletta","einen witz erzählen","contar una broma"},
		{"time please","temps s'il vous plaît","orario, prego","Zeit bitte","tiempo, por favor"},
		{"what is the time","ce qui est le temps","che ora è","was ist die Zeit","lo que es el momento"},
		{"change name","changer le nom de","cambia nome","Namen ändern","cambiar el nombre"},
		{"set name","définir le nom","imposta nome","Namen gesetzt","establecer el nombre"},
		{"activate car as kit","activer karr que kit","attiva karr come kitt","aktivieren karr als kit","activar karr como kit"},
		{"activate kit as car","activer kit que karr","attiva kitt come karr","aktivieren kit als karr","activar kit como karr"},
		{"activate car","activer karr","attiva karr","aktivieren karr","activar karr"},
		{"activate kit","activer kit","attiva kitt","aktivieren kit","activar kit"},
		{"play music","jouer de la musique","metti musica","musik abspielen","tocar música"},
		{"who are you","qui êtes-vous","chi sei tu","wer bist du","quien eres"},
		{"who is Michael Knight","qui est Michael Knight","chi è Michael Knight","wer ist Michael Knight","quien es Michael Knight"},
		{"what is Knight Rider","ce qui est Knight Rider","Cosa è Knight Rider","Was ist Knight Rider","lo que es knight rider"},
		{"set reminder","mis en rappel","imposta promemoria","Erinnerung gesetzt","establecer recordatorio"},
		{"add voice command","ajouter la commande vocale","aggiungi comando vocale","fügen Sprachbefehl","añadir el comando de voz"},
		{"remove voice command","supprimer la commande vocale","rimuovi comando vocale","entfernen Sprachbefehl","eliminar el comando de voz"},
		{"remind me to","rappelle-moi de","ricordami di","erinnern mich an","me recuerdan"},
		{"general knowledge","general knowledge","cultura generale","general knowledge","general knowledge"},
		{"scan the area","balayer la zone","scansione dell'area","scannen Sie den Bereich","explorar la zona"},
		{"shut down","arrêter","termina","herunterfahren","cerrar"},
		{"scan","balayer","scansione","scannen","escanear"},
		{"music","musique","musica","musik","música"},
		{"that's all the questions that I have for you, hope you enjoyed it.","","ecco tutte le domande che ho per te, spero che ti sia piaciuto.","","" },
		{"increase pitch","augmentation du pas de","aumenta il tono","tonhöhe erhöhen","aumentar tono"},
		{"decrease pitch","diminuer le tangage","riduci il tono","Steigungsverminderung","disminuir tono"},
		{"the maximum pitch reached, You cannot increase it any further","la hauteur maximale atteinte, Vous ne pouvez pas l'augmenter plus loin","tono massimo raggiunto, Non posso aumentare ulteriormente","Die maximale Steigung erreicht, können Sie es nicht weiter erhöhen","el paso máximo alcanzado, usted no puede seguir aumentando"},
		{"the minimum pitch reached, You cannot decrease it any further","la hauteur minimale atteinte, Vous ne pouvez pas le réduire plus loin","tono minimo raggiunto, non posso ridurlo ulteriormente","die minimale Steigung erreicht, können Sie es nicht weiter verringern","el paso mínimo alcanzado, Usted no puede disminuir más lejos"},
		{"test 1 2 3, pitch increased, Do you want to increase it further?","test de 1 2 3, de cabré a augmenté, Voulez-vous augmenter encore davantage?","test 1 2 3, tono aumentato, Vuoi aumentarlo ulteriormente?","Test 1 2 3, Pitch erhöht, Sie wollen es weiter zu erhöhen?","prueba 1 2 3, tono mayor, ¿Quieres aumentarlo aún más?"},
		{"test 1 2 3, pitch decreased, Do you want to decrease it further?","test de 1 2 3, la hauteur a diminué, Voulez-vous le réduire encore?","test 1 2 3, tono ridotto, Vuoi per diminuire ulteriormente?","Test 1 2 3, Pitch verringert, Sie wollen es weiter sinken?","prueba 1 2 3, tono disminuido, ¿Quieres que disminuya aún más?"},
		{"multiply","multiplier","moltiplica","multiplizieren","multiplicar"},
		{"divide","diviser","dividi","aufteilen","dividir"},
		{"add","ajouter","somma","hinzufügen","añadir"},
		{"subtract","soustraire","sottrai","subtrahieren","sustraer"},
		{"^1 multiplied by ^2 is ^3","^1 multiplié par ^2 est ^3","^1 moltiplicato per ^2 dà ^3","^1 von ^2 multipliziert ist ^3","^1 multiplicado por ^2 es ^3"},
		{"^1 divided by ^2 is ^3","^1 divisé par ^2 est ^3","^1 diviso ^2 dà ^3","^1 durch ^2 geteilt ist ^3","^1 dividido por ^2 es ^3"},
		{"^1 plus ^2 is ^3","^1 plus ^2 est ^3","^1 più ^2 dà ^3","^1 plus ^2 ist ^3","^1 más ^2 es ^3"},
		{"^1 minus ^2 is ^3","^1 moins ^2 est de ^3","^1 meno ^2 dà ^3","^1 minus ^2 ist ^3","^1 ^2 es menos ^3"},
		{"division by zero is invalid","division par zéro est invalide","la divisione per zero non è valida","Division durch Null ist ungültig","la división por cero no es válido"},
		{"Do you like the way I sound? Shall I save this as my, new voice pitch?","Aimez-vous la façon dont j'ai l'air? Dois-je enregistrer ce que mon, ton de la voix de neuf?","Ti piace come suona? Devo salvare questo come il mio, nuovo tono di voce?","Gefällt Ihnen die Art, wie ich klingen? Soll ich dies als meine zu retten, neue Stimmlage?","¿Te gusta la forma en que suena? Voy a guardar esto como mi, el tono de voz nuevo?"},
		{"What would you like to say in the message?","Que voulez-vous dire dans le message?","Cosa vorresti dire nel messaggio?","Was möchten Sie in der Meldung sagen?","¿Qué le gustaría decir en el mensaje?"},
		{"Do you want to reply?","Voulez-vous répondre?","Vuoi rispondere?","Wollen Sie antworten?","¿Quieres responder?"},
		{"Shall I send?","Dois-je envoyer?","Lo invio?","Soll ich senden?","Debo transmitir?"},
		{"Message sent.","message envoyé","Messaggio inviato.","Nachricht wurde gesendet","Mensaje enviado."},
		{"I'm sorry, but I couldn't send the message","Je suis désolé, mais je ne pouvais pas envoyer le message","Spiacente, ma non ho potuto inviare il messaggio.","Es tut mir leid, aber ich konnte die Nachricht nicht senden","Lo siento, pero no he podido enviar el mensaje"},
		{"send message to","envoyer un message à","invia messaggio a","nachricht senden zu","enviar un mensaje a"},
		{"Do you want me to send a message to ^1 ?","Voulez-vous me faire parvenir un message à ^1 ?","Vuoi che invio un messaggio a ^1 ?","Wollen Sie mir eine Nachricht zu schicken ^1 ?","¿Quieres enviar un mensaje a ^1 ?"},
		{"Whom do you want me to send a message to?","Qui voulez-vous me faire parvenir un message à?","A chi vuoi che invio il messaggio?","Wen wollen Sie mir eine Nachricht zu schicken?","¿A quién quieres que enviar un mensaje?"},
		{"There were more than 10 matches found for the name ^1.","Il y avait plus de 10 correspondances trouvées pour le nom ^1","C'erano più di 10 corrispondenze trovate per il nome ^1","Es waren mehr als 10 Spiele für den Namen gefunden ^1","Hubo más de 10 coincidencias encontradas para el nombre ^1"},
		{"voice pitch saved","hauteur de la voix enregistrée","tono di voce salvato","Stimmlage gerettet","tono de voz guardada"},
		{"I'm sorry, but I was unable to find any matching contacts for the given name","Je suis désolé, mais j'ai été incapable de trouver des contacts correspondants pour le nom donné","Mi dispiace, ma non sono riuscito a trovare alcun contatto corrispondente al nome dato","Es tut mir leid, aber ich konnte keine passende Kontakte für den Vornamen zu finden","Lo siento, pero no he podido encontrar ningún contacto de contrapartida para el nombre dado"},
		{"To send a SMS, say, send message to, followed by the name as given in the contact list. Example, send message to david","Pour envoyer un SMS, par exemple, envoyer un message à, suivi par le nom tel qu'il figure dans la liste de contacts. Exemple, envoyer un message à David","Per inviare un SMS, dimmi, invia messaggio a, seguito dal nome come indicato nella lista contatti. Esempio, invia messaggio a Davide","Um eine SMS zu senden, sagen wir, eine SMS zu schicken, gefolgt von dem Namen in der Kontaktliste gegeben. Beispiel, eine SMS zu schicken David","Para enviar un mensaje SMS, por ejemplo, enviar mensaje, seguido por el nombre que figura en la lista de contactos. Ejemplo, enviar mensaje a david"},
		{"For basic mathematical calculation use the following commands","Pour le calcul mathématique de base utiliser les commandes suivantes","Per i calcoli matematici di base usa i seguenti comandi","Für einfache mathematische Berechnung die folgenden Befehle verwenden","Para el cálculo matemático básico utilizar los siguientes comandos"},
		{"To multiply, say, multiply, followed by the two numbers that you wish to multiply","Pour multiplier, par exemple, se multiplient, suivies par les deux numéros que vous souhaitez multiplier","Per moltiplicare, dimmi, moltiplica, seguito dai due numeri che desideri moltiplicare","Sich zu vermehren, sagen wir, multiplizieren, gefolgt von den beiden Zahlen, die Sie sich zu vermehren wollen","Para multiplicar, por ejemplo, multiplicar, seguido de los dos números que desea multiplicar"},
		{"To divide, say, divide, followed by the two numbers","Pour diviser, par exemple, diviser, suivie par les deux numéros","Per dividere, dimmi, dividi, seguito dai due numeri","Zu teilen, zu sagen, dividieren, gefolgt von den beiden Zahlen","Para dividir, por ejemplo, dividir, seguido de los dos números"},
		{"To add, say, add, followed by the two numbers that you wish to add","Pour ajouter, par exemple, ajouter, suivie par les deux numéros que vous souhaitez ajouter","Per sommare, dimmi, somma, seguito dai due numeri che desideri sommare","So fügen Sie, sagen wir, hinzuzufügen, gefolgt von den beiden Zahlen, die Sie hinzufügen möchten","Para agregar, por ejemplo, añadir, seguido de los dos números que desee añadir"},
		{"To subtract, say, subtract, followed by the two numbers","Pour soustraire, par exemple, soustraire, suivie par les deux numéros","Per sottrarre, dimmi, sottrai, seguito dai due numeri","Um subtrahieren, sagen wir, subtrahieren, gefolgt von den beiden Zahlen","Para restar, por ejemplo, restar, seguido de los dos números"},
		{"I do beg your pardon for any grammatical errors if any. I would be grateful if you would be so kind as to point them out to my creators via a simple email","Je ne vous demande pardon pour les erreurs grammaticales le cas échéant. Je vous serais reconnaissant si vous seriez bien aimable de les signaler à mes créateurs via un simple e-mail","Vorrei ringraziare Luca Bianchi per aver rilasciato le mie banche dati in lingua italiana. Grazie Luca","Ich bitte um Entschuldigung für etwaige grammatische Fehler, wenn überhaupt. Ich wäre Ihnen dankbar, wenn Sie wäre so freundlich, sie darauf aufmerksam machen, mein Schöpfer über eine einfache E-Mail","Le ruego que me disculpe por los errores gramaticales en su caso. Le agradecería si usted fuera tan amable como para señalarlas a mis creadores a través de un simple correo electrónico"},
		{"I have a favour to ask you. If you are happy with me, Could you be so kind enough to leave a positive feedback about me on the android market? Also if you want, you can leave a review about all the awesome things that I can do.","J'ai une faveur à vous demander. Si vous êtes heureux avec moi, Pourriez-vous avoir la gentillesse de me laisser un feedback positif sur moi sur l'android market? Aussi, si vous le souhaitez, vous pouvez laisser un avis sur toutes les choses incroyables que je peux faire","Ho un favore da chiederti. Se sei contento di me, saresti così gentile da lasciare un feedback positivo su di me su Android Market? Inoltre, se vuoi, puoi lasciare una recensione su tutte le cose fantastiche che posso fare.","Ich habe eine Bitte an dich. Wenn Sie zufrieden mit mir sind, könnten Sie so freundlich genug sein, um ein positives Feedback über mich auf dem Android Market zu verlassen? Auch, wenn Sie möchten, können Sie eine Rezension über all die tollen Dinge, die ich tun kann, verlassen","Tengo un favor que pedirte. Si usted es feliz conmigo, ¿Podría usted ser tan amable de dejarme una retroalimentación positiva sobre mí en el Android Market? También, si lo desea, puede dejar un comentario sobre todas las cosas increíbles que puedo hacer."},
		{"See you soon ^1. Have a nice day","A très bientôt ^1. Bonne journée","A presto ^1. Buona giornata.","Bis bald ^1. Einen schönen Tag noch","Nos vemos pronto ^1. Have a nice day"},
		{"My data banks indicate that there is better alternative voice to the current voice of mine. shall we try and see?","Mes banques de données indiquent qu'il ya une meilleure alternative aux voix la voix actuelle de la mine. allons-nous essayer de voir?","Le mie banche dati indicano che esiste una voce alternativa migliore della mia voce attuale. Dobbiamo provare a vedere?","Meine Daten Banken zeigen, dass es bessere Alternative Stimme der aktuellen Stimme von mir. werden wir versuchen und sehen?","Mis bancos de datos indican que hay una mejor alternativa a la voz de la voz actual de la mía. vamos a tratar de ver?"},
		{"I'm sure you will like it","Je suis sûr que vous l'aimerez","Sono sicuro che ti piacerà.","Ich bin sicher, Sie werden es mögen","Estoy seguro de que le va a gustar"},
		{"Kit? I am car, Knight Automated roving robot","Kit? Je car, Chevalier automatisé mèche de robot","Kitt? Sono Karr, Knight Automa Robot Ragionante.","Kit? Ich bin car, Knight Automated Roving Roboter","Kit? Estoy karr, Knight Automated roving robot"},
		{"car? I'm kit, the voice of the Knight Industries Two Thousand's microprocessor.","car?  Je suis la voix de Knight Industries Two Thousand's microprocessor","Karr?  Io sono la voce del Knight Industries Two Thousands, Kitt per gli amici.","car?  Ich bin die Stimme von Knight Industries Two Thousand's microprocessor","Karr? Estoy kit, la voz del Knight Industries Two Thousand del microprocesador."},
		{"Go ahead","allez","Avanti","Los","Seguir adelante"},
		{"Custom command successfully added","Commande personnalisée ajouté avec succès","Comando personalizzato aggiunto con successo.","Benutzerdefinierten Befehl erfolgreich hinzugefügt","Comando personalizado agregado con éxito"},
		{"There is already another command with a similar word, lets try again","Il existe déjà une autre commande avec un mot similaire, nous allons essayer à nouveau","C'è già un altro comando con una parola simile, Riproviamo.","Es ist bereits ein anderer Befehl mit einem ähnlichen Wort, lasst uns noch einmal versuchen","Ya hay otro comando con una palabra similar, vamos a tratar de nuevo"},
		{"Custom command successfully removed","Commande personnalisée supprimé avec succès","Comando personalizzato rimosso con successo.","Benutzerdefinierten Befehl erfolgreich entfernt","Comando personalizado eliminado con éxito"},
		{"Please wait","Please wait","Attendere prego.","Please wait","Por favor, espere"},
		{"My data banks indicate the name ^1 is to be used as your identification, is that correct?","Mes banques de données indiquent le nom ^1 doit être utilisé comme votre identification, n'est-ce pas?","Le mie banche dati indicano che il nome ^1 è da utilizzare per la tua identificazione, è corretto?","Meine Daten Banken den Namen ^1 ist als Ihre Identifizierung verwendet werden, ist das richtig?","Mis bancos de datos indican el nombre ^1 es para ser utilizado como identificación, ¿es correcto?"},
		{"I wouldn't do that if I were you","","","","",}
		
	};
	
	/**
	 * Returns the raw phrase at the given row in the language selected at the moment of the call,
	 * with any ^n placeholders left untouched. An index below 0, or equal to or above the number
	 * of rows, throws ArrayIndexOutOfBoundsException, and so does a selection outside the row's
	 * columns. Example: with language set to GERMAN (3), index 9 gives "guten Morgen", while the
	 * default selection gives "Good morning!". The placeholder variant below calls this method to
	 * get its base text, so both lookups pick the row and column the same way.
	 */
	public String getString(int index){		
		 
		// The row comes from the caller's argument and the column from the static field, in that
		// order. The stored String element is returned directly, without copying, and strings
		// cannot be changed, so callers cannot alter the table through the result.
		return resources[index][language];
	}
	
	/**
	 * Reports whether the shared selection currently equals ENGLISH (0). Because the field starts
	 * at 0, this is true until another value is assigned.
	 */
	public static boolean isLanguage_English(){
		return language == ENGLISH;
	}
	
	/**
	 * Reports whether the shared selection currently equals ITALIAN (2). These are the only two
	 * language checks in this class; French, German or Spanish can be tested by comparing language
	 * with the matching constant directly.
	 */
	public static boolean isLanguage_Italian(){
		return language == ITALIAN;
	}
	
	/**
	 * Returns the phrase at index in the current language, with ^1 replaced by args[0], ^2 by
	 * args[1] and so on. Each argument replaces every occurrence of its placeholder, not just the
	 * first. Example: in English with index 8 and args {"home"}, the raw "Do you want me to call
	 * ^1 ?" becomes "Do you want me to call home ?", and in Italian the same call gives "Vuoi che
	 * chiami home ?". An empty array returns the text with its placeholders still in it, and a
	 * null array throws NullPointerException when the loop starts.
	 */
	public String getString(int index, String[] args){
		// The base text is fetched once, before any replacement, so the selection in effect at
		// this point decides the language of the whole result. An invalid index fails here, before
		// any argument is looked at.
		String resource = getString(index);
		// Placeholder numbers start at 1 while array positions start at 0, so count stays one
		// above the position of the current argument. The pattern built from it escapes the caret,
		// which would otherwise anchor to the start of the input, so it matches the literal
		// characters ^1, ^2 and so on anywhere in the text. Replacements run in array order on the
		// text as it grows: if args[0] is "^2", that inserted text is itself replaced when count
		// reaches 2. The pattern for ^1 also matches the first two characters of ^10, so a text
		// with ten or more placeholders would get args[0] followed by a literal 0 where ^10 stood.
		int count = 1;
		for(String arg : args){
			// arguments are inserted literally, so '$' or '\' in them is no group reference
			resource = resource.replaceAll("\\^"+count, Matcher.quoteReplacement(arg));
			// Moving count forward after each replacement pairs the next argument with the next
			// placeholder number. For "^1 multiplied by ^2 is ^3" with args {"6","7","42"}, the
			// passes with count 1, 2 and 3 give "6 multiplied by ^2 is ^3", then "6 multiplied by
			// 7 is ^3", and finally "6 multiplied by 7 is 42".
			count++;
		}
		// An argument is inserted verbatim when its placeholder appears. When the placeholder is
		// missing from the current language's text, that argument is silently dropped.
		return resource;
	}
}
