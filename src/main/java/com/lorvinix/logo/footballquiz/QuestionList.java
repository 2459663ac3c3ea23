/*
 * Serves the quiz content by question index from two fixed tables: text rows, and a parallel list
 * of logo drawables. Each getter picks one column of a row or one logo. The same index drives
 * every getter, so question n's word, full name, hint 1 text, hint 3 options and picture all come
 * from position n of both tables. Nothing is written after the class loads. Every getter throws
 * ArrayIndexOutOfBoundsException for an index outside 0 to 49, and the test answers index 49 as
 * the last question.
 */
package com.lorvinix.logo.footballquiz;

import java.util.Arrays;

/**
 * The quiz's questions, by zero-based index. Each row holds the answer, the club's full name, the
 * description that hint 1 shows and the four options of hint 3, the answer among them.
 */
public class QuestionList {

	/**
	 * Every row must have exactly seven entries: the answer in column 0, then the full name, the
	 * description, and the four options in columns 3 to 6. The answer must be upper-case letters A
	 * to Z, with no spaces and at most 16 letters. The letter board gives one of its 16 buttons to
	 * each answer letter, and the slots' texts are compared with this string; GALATASARAY, at 11
	 * letters, is among the longest. The options should hold the answer once and repeat nothing.
	 */
	private static final String[][] QUESTIONS = {
		{ "ARSENAL", "Arsenal Football Club", "A north London club nicknamed the Gunners that plays at the Emirates Stadium.", "ARSENAL", "CHELSEA", "EVERTON", "LEEDS" },
		{ "CHELSEA", "Chelsea Football Club", "A west London club nicknamed the Blues that plays at Stamford Bridge.", "WOLVES", "CHELSEA", "ARSENAL", "VILLA" },
		{ "BARCELONA", "Futbol Club Barcelona", "A Catalan club whose motto is More than a club and whose home is the Camp Nou.", "VALENCIA", "SEVILLA", "BARCELONA", "REAL" },
		{ "JUVENTUS", "Juventus Football Club", "A Turin club nicknamed the Old Lady that plays in black and white stripes.", "INTER", "ROMA", "NAPOLI", "JUVENTUS" },
		{ "LIVERPOOL", "Liverpool Football Club", "A Merseyside club whose fans sing You'll Never Walk Alone at Anfield.", "LIVERPOOL", "EVERTON", "NEWCASTLE", "LEEDS" },
		{ "BAYERN", "FC Bayern Munich", "The most successful German club, based in Munich and playing at the Allianz Arena.", "DORTMUND", "BAYERN", "SCHALKE", "SALZBURG" },
		{ "AJAX", "AFC Ajax", "An Amsterdam club named after a hero of Greek mythology.", "PSV", "FEYENOORD", "AJAX", "ANDERLECHT" },
		{ "REAL", "Real Madrid Club de Futbol", "A Madrid club in all white with the most European Cup titles of any club.", "ATLETICO", "SEVILLA", "VILLARREAL", "REAL" },
		{ "PORTO", "Futebol Clube do Porto", "A Portuguese club nicknamed the Dragons that plays at the Estadio do Dragao.", "PORTO", "BENFICA", "SANTOS", "MONACO" },
		{ "BENFICA", "Sport Lisboa e Benfica", "A Lisbon club nicknamed the Eagles that plays at the Estadio da Luz.", "LAZIO", "BENFICA", "PORTO", "SPARTAK" },
		{ "CELTIC", "Celtic Football Club", "A Glasgow club in green and white hoops that won the European Cup in 1967.", "RANGERS", "LEEDS", "CELTIC", "WOLVES" },
		{ "RANGERS", "Rangers Football Club", "A Glasgow club in royal blue that plays at Ibrox Stadium.", "CELTIC", "EVERTON", "CHELSEA", "RANGERS" },
		{ "INTER", "Football Club Internazionale Milano", "A Milan club in black and blue stripes that shares the San Siro with its city rival.", "INTER", "JUVENTUS", "LAZIO", "ROMA" },
		{ "NAPOLI", "Societa Sportiva Calcio Napoli", "A southern Italian club where Diego Maradona won two league titles.", "ROMA", "NAPOLI", "FIORENTINA", "INTER" },
		{ "ROMA", "Associazione Sportiva Roma", "A club from the Italian capital whose crest shows a she-wolf feeding twins.", "LAZIO", "NAPOLI", "ROMA", "JUVENTUS" },
		{ "LAZIO", "Societa Sportiva Lazio", "A club from the Italian capital in sky blue with an eagle on its crest.", "ROMA", "INTER", "BENFICA", "LAZIO" },
		{ "FIORENTINA", "ACF Fiorentina", "A Florence club that plays in purple and is nicknamed La Viola.", "FIORENTINA", "NAPOLI", "ANDERLECHT", "VALENCIA" },
		{ "SEVILLA", "Sevilla Futbol Club", "An Andalusian club that has won the UEFA Cup and the Europa League a record seven times.", "VALENCIA", "SEVILLA", "BARCELONA", "VILLARREAL" },
		{ "VALENCIA", "Valencia Club de Futbol", "A Spanish club from the Mediterranean coast that plays at the Mestalla.", "SEVILLA", "ATLETICO", "VALENCIA", "REAL" },
		{ "VILLARREAL", "Villarreal Club de Futbol", "A Spanish club in yellow nicknamed the Yellow Submarine.", "REAL", "VALENCIA", "SEVILLA", "VILLARREAL" },
		{ "MONACO", "Association Sportive de Monaco", "A club from a small principality that plays in the French league at the Stade Louis II.", "MONACO", "LYON", "MARSEILLE", "PORTO" },
		{ "MARSEILLE", "Olympique de Marseille", "The first French club to win the Champions League, in 1993.", "LYON", "MARSEILLE", "MONACO", "CELTIC" },
		{ "LYON", "Olympique Lyonnais", "A French club that won seven league titles in a row from 2002 to 2008.", "MONACO", "MARSEILLE", "LYON", "AJAX" },
		{ "DORTMUND", "Borussia Dortmund", "A German club in yellow and black whose stadium has the famous Yellow Wall.", "SCHALKE", "BAYERN", "SALZBURG", "DORTMUND" },
		{ "SCHALKE", "FC Schalke 04", "A Gelsenkirchen club in royal blue that plays at the Veltins-Arena.", "SCHALKE", "DORTMUND", "BAYERN", "SPARTAK" },
		{ "GALATASARAY", "Galatasaray Sports Club", "An Istanbul club in yellow and red that won the UEFA Cup in 2000.", "BESIKTAS", "GALATASARAY", "FENERBAHCE", "OLYMPIACOS" },
		{ "FENERBAHCE", "Fenerbahce Sports Club", "An Istanbul club from the Asian side of the city, in yellow and navy blue.", "GALATASARAY", "BESIKTAS", "FENERBAHCE", "SHAKHTAR" },
		{ "BESIKTAS", "Besiktas Gymnastics Club", "An Istanbul club in black and white nicknamed the Black Eagles.", "FENERBAHCE", "GALATASARAY", "OLYMPIACOS", "BESIKTAS" },
		{ "OLYMPIACOS", "Olympiacos Football Club", "A Piraeus club in red and white that won the Conference League in 2024.", "OLYMPIACOS", "BESIKTAS", "BENFICA", "SPARTAK" },
		{ "FLAMENGO", "Clube de Regatas do Flamengo", "A Rio de Janeiro club in red and black with one of the largest fan bases in Brazil.", "SANTOS", "FLAMENGO", "PALMEIRAS", "CORINTHIANS" },
		{ "SANTOS", "Santos Futebol Clube", "A Brazilian club where Pele played for almost two decades.", "PALMEIRAS", "CORINTHIANS", "SANTOS", "FLAMENGO" },
		{ "BOCA", "Club Atletico Boca Juniors", "A Buenos Aires club in blue and gold that plays at La Bombonera.", "RIVER", "SANTOS", "FLAMENGO", "BOCA" },
		{ "RIVER", "Club Atletico River Plate", "A Buenos Aires club whose white shirt has a red sash across it.", "RIVER", "BOCA", "PALMEIRAS", "GALAXY" },
		{ "PALMEIRAS", "Sociedade Esportiva Palmeiras", "A Sao Paulo club in green nicknamed Verdao.", "CORINTHIANS", "PALMEIRAS", "SANTOS", "BOCA" },
		{ "CORINTHIANS", "Sport Club Corinthians Paulista", "A Sao Paulo club that won the first FIFA Club World Championship, in 2000.", "FLAMENGO", "RIVER", "CORINTHIANS", "PALMEIRAS" },
		{ "PSV", "Philips Sport Vereniging Eindhoven", "A Dutch club founded by workers of the Philips electronics company.", "AJAX", "FEYENOORD", "ANDERLECHT", "PSV" },
		{ "FEYENOORD", "Feyenoord Rotterdam", "A Rotterdam club that was the first Dutch side to win the European Cup, in 1970.", "FEYENOORD", "AJAX", "PSV", "CELTIC" },
		{ "ANDERLECHT", "Royal Sporting Club Anderlecht", "A Brussels club in purple and white, the most successful in Belgium.", "FIORENTINA", "ANDERLECHT", "FEYENOORD", "MONACO" },
		{ "SALZBURG", "FC Red Bull Salzburg", "An Austrian club owned by an energy drink company.", "BAYERN", "SCHALKE", "SALZBURG", "GALAXY" },
		{ "SPARTAK", "FC Spartak Moscow", "A Moscow club in red and white nicknamed the People's Team.", "SHAKHTAR", "OLYMPIACOS", "BENFICA", "SPARTAK" },
		{ "SHAKHTAR", "FC Shakhtar Donetsk", "A Ukrainian club in orange and black nicknamed the Miners.", "SHAKHTAR", "SPARTAK", "SALZBURG", "BESIKTAS" },
		{ "NEWCASTLE", "Newcastle United Football Club", "A club from the north east of England nicknamed the Magpies that plays at St James' Park.", "SOUTHAMPTON", "NEWCASTLE", "LIVERPOOL", "LEEDS" },
		{ "LEEDS", "Leeds United Football Club", "A Yorkshire club in all white that plays at Elland Road.", "WOLVES", "NEWCASTLE", "LEEDS", "RANGERS" },
		{ "VILLA", "Aston Villa Football Club", "A Birmingham club in claret and blue that won the European Cup in 1982.", "LEEDS", "WOLVES", "ARSENAL", "VILLA" },
		{ "SOUTHAMPTON", "Southampton Football Club", "A south coast club of England nicknamed the Saints.", "SOUTHAMPTON", "NEWCASTLE", "TOTTENHAM", "EVERTON" },
		{ "WOLVES", "Wolverhampton Wanderers Football Club", "A West Midlands club in old gold that plays at Molineux.", "VILLA", "WOLVES", "CHELSEA", "LEEDS" },
		{ "EVERTON", "Everton Football Club", "A Merseyside club nicknamed the Toffees that played at Goodison Park for over a century.", "LIVERPOOL", "TOTTENHAM", "EVERTON", "VILLA" },
		{ "TOTTENHAM", "Tottenham Hotspur Football Club", "A north London club nicknamed Spurs with a cockerel on its crest.", "ARSENAL", "CHELSEA", "SOUTHAMPTON", "TOTTENHAM" },
		{ "GALAXY", "LA Galaxy", "A Los Angeles club that David Beckham joined in 2007.", "GALAXY", "RIVER", "SANTOS", "SALZBURG" },
		{ "ATLETICO", "Club Atletico de Madrid", "A Madrid club in red and white stripes nicknamed the Mattress Makers.", "REAL", "ATLETICO", "VALENCIA", "SEVILLA" },
	};

	/**
	 * Entry n is the logo for row n of QUESTIONS, so both tables must keep the same length, 50,
	 * and the same order. A new question needs a new row and a new logo together.
	 */
	private static final int[] LOGOS = {
		R.drawable.logo1, R.drawable.logo2, R.drawable.logo3, R.drawable.logo4, R.drawable.logo5,
		R.drawable.logo6, R.drawable.logo7, R.drawable.logo8, R.drawable.logo9, R.drawable.logo10,
		R.drawable.logo11, R.drawable.logo12, R.drawable.logo13, R.drawable.logo14, R.drawable.logo15,
		R.drawable.logo16, R.drawable.logo17, R.drawable.logo18, R.drawable.logo19, R.drawable.logo20,
		R.drawable.logo21, R.drawable.logo22, R.drawable.logo23, R.drawable.logo24, R.drawable.logo25,
		R.drawable.logo26, R.drawable.logo27, R.drawable.logo28, R.drawable.logo29, R.drawable.logo30,
		R.drawable.logo31, R.drawable.logo32, R.drawable.logo33, R.drawable.logo34, R.drawable.logo35,
		R.drawable.logo36, R.drawable.logo37, R.drawable.logo38, R.drawable.logo39, R.drawable.logo40,
		R.drawable.logo41, R.drawable.logo42, R.drawable.logo43, R.drawable.logo44, R.drawable.logo45,
		R.drawable.logo46, R.drawable.logo47, R.drawable.logo48, R.drawable.logo49, R.drawable.logo50,
	};

	/**
	 * The word the slots must spell. outputButtonContainer makes one slot per character, and the
	 * letter board's button list starts with these characters in this order.
	 */
	public String getAnswer(int index) {
		return QUESTIONS[index][0];
	}

	/**
	 * The test expects the answer panel to show this, then a space, then the description.
	 */
	public String getFullAnswer(int index) {
		return QUESTIONS[index][1];
	}

	/**
	 * Hint 1 shows this text in a dialog.
	 */
	public String getDescriptionHint1(int index) {
		return QUESTIONS[index][2];
	}

	/**
	 * Copies columns 3 up to, but not including, 7 into a new four-element array, so a caller can
	 * change it without touching the table. A row shorter than seven entries would come back
	 * padded with null.
	 */
	public String[] getOptionsHint(int index) {
		return Arrays.copyOfRange(QUESTIONS[index], 3, 7);
	}

	/**
	 * Gives the answer's position among the options, which matches the tag 0 to 3 that
	 * HintHandler.createOptionLayout gives each option button. Row 0 gives 0 (ARSENAL is first),
	 * row 1 gives 1, and row 2 gives 2 (BARCELONA is third). indexOf returns the first match, and
	 * -1 if a row's options lack its answer.
	 */
	public int getCorrectOption(int index) {
		return Arrays.asList(getOptionsHint(index)).indexOf(getAnswer(index));
	}

	/**
	 * The logo drawable id, taken from LOGOS at the same index as the text row.
	 */
	public int getDrawable(int index) {
		return LOGOS[index];
	}
}
