/*
 * Holds a fixed catalogue of dog breeds as enum constants. Each constant carries a display label,
 * a lower and an upper bound, a category number and a coefficient. Every constant is built by one
 * of two constructors: the four-argument form leaves the coefficient at its initial 1, and the
 * five-argument form sets it explicitly. Most constants share the generic range 1 to 100 in
 * category 1 with coefficient 1. The named constants from Levrier to Border carry their own
 * ranges, categories 1 to 5 and, for some, coefficients of 0.8 or 1.2. Callers read the values
 * back through nameToString and three getters, and only the constructors assign the fields.
 */
package model;

/**
 * The order of the constant list fixes both the values() order and each constant's ordinal,
 * starting at 0 with Autre, so inserting or moving an entry shifts the ordinal of every constant
 * after it. A constant's identifier, which the built-in name() returns and which toString() also
 * returns because it is not overridden, differs from its display label. For example, A1 gives "A1"
 * from name() but "Dobermann" from nameToString(). valueOf therefore expects identifiers such as
 * "Boxer" or "A318", not labels.
 */
public enum RaceChien {

	/**
	 * Arguments run label, lower bound, upper bound, category. Autre therefore goes through the
	 * four-argument constructor with minP 1, maxP 100, categorie 1 and coeffRace left at 1. Every
	 * numbered constant below repeats that same 1, 100, 1 pattern.
	 */
	Autre("Autre", 1, 100, 1), A1("Dobermann", 1, 100, 1),
	A2("Hovawart", 1, 100, 1), A3("Beagle", 1, 100, 1),
	A4("Terre-neuve ", 1, 100, 1),
	A5("Levrette italienne ", 1, 100, 1),
	A6("Bichon maltais", 1, 100, 1),
	A7("Épagneul bleu de Picardie", 1, 100, 1),
	A8("Brachet noir et feu  ", 1, 100, 1),
	A9("Berger de Shiloh", 1, 100, 1),
	A10("Chien d'arrêt allemand à poil long ", 1, 100, 1),
	A11("Braque d'Auvergne", 1, 100, 1),
	A12("English Springer Spaniel", 1, 100, 1),
	A13("Bouvier bernois", 1, 100, 1), A14("Kangal Dog", 1, 100, 1),
	A15("Bruno du Jura  - voir Chien courant suisse", 1, 100, 1),
	A16("Chien d'arrêt allemand à poil raide ", 1, 100, 1),
	A17("Berger hollandais ", 1, 100, 1),
	A18("Dogue argentin", 1, 100, 1),
	A19("Cocker Spaniel anglais ", 1, 100, 1), A20("Dingo", 1, 100, 1),
	A21("Segugio Maremmano", 1, 100, 1),
	A22("Terrier australien", 1, 100, 1),
	A23("Lakeland Terrier ", 1, 100, 1),
	A24("Lévrier Chortaj", 1, 100, 1),
	A25("Chien de Saint-Hubert", 1, 100, 1),
	A26("Braque français ", 1, 100, 1), A27("Broholmer ", 1, 100, 1),
	A28("Épagneul de Pont-Audemer", 1, 100, 1),
	A29("Berger du Larzac race disparue", 1, 100, 1),
	A30("Pinscher autrichien ", 1, 100, 1),
	A31("Berger de la Crau", 1, 100, 1),
	A32("Fila Brasileiro ", 1, 100, 1),
	A33("Berger de Beauce  ", 1, 100, 1), A34("Mudi  ", 1, 100, 1),
	A35("Terrier irlandais à poil doux ", 1, 100, 1),
	A36("Foxhound américain ", 1, 100, 1),
	A37("Terrier tibétain", 1, 100, 1),
	A38("Chien Fila de Saint Miguel  ", 1, 100, 1),
	A39("Kai ", 1, 100, 1), A40("Berger islandais", 1, 100, 1),
	A41("Lévrier écossais ", 1, 100, 1),
	A42("Berger picard ", 1, 100, 1),
	A43("Petit chien lion", 1, 100, 1),
	/**
	 * The Java compiler turns the unicode escape in this label into a no-break space character, so
	 * nameToString returns that character rather than a plain space. The same holds for every
	 * other label that contains the escape.
	 */
	A44("Fédération Cynologique Internationale \u00a0[archive]", 1, 100, 1),
	A45("Chien de Castro Laboreiro ", 1, 100, 1),
	A46("Terrier de chasse allemand", 1, 100, 1),
	A47("Jouet fox terrier", 1, 100, 1),
	A48("Tamaskan", 1, 100, 1), A49("Rottweiler ", 1, 100, 1),
	A50("Berger Tahitien", 1, 100, 1),
	A51("Grand Münsterländer  ", 1, 100, 1),
	A52("Norfolk Terrier ", 1, 100, 1), A53("Basenji ", 1, 100, 1),
	A54("Chow-Chow ", 1, 100, 1),
	A55("Chien chinois à crête ", 1, 100, 1),
	A56("Lhassa Apso ", 1, 100, 1),
	A57("Treeing Tennessee Brindle", 1, 100, 1),
	A58("Norwich Terrier ", 1, 100, 1),
	A59("Chien léopard catahoula", 1, 100, 1),
	A60("Lurcher", 1, 100, 1), A61("Génétique", 1, 100, 1),
	A62("Chien courant d'Estonie ", 1, 100, 1),
	A63("Mâtin de l'Alentejo ", 1, 100, 1),
	A64("Braque de Weimar ", 1, 100, 1),
	A65("Huntaway", 1, 100, 1),
	A66("Chien courant de Hygen ", 1, 100, 1),
	A67("Chien de Terre-Neuve ", 1, 100, 1),
	A68("Pinscher nain ", 1, 100, 1),
	A69("Braque italien ", 1, 100, 1),
	A70("Lévrier de Pharaon ", 1, 100, 1),
	A71("Bouvier de l’Appenzell", 1, 100, 1),
	A72("Pinscher allemand ", 1, 100, 1),
	A73("Field Spaniel", 1, 100, 1), A74("Lévrier russe ", 1, 100, 1),
	A75("Charnaigre race disparue", 1, 100, 1),
	A76("Chien-loup de Saarloos ", 1, 100, 1),
	A77("Bull Terrier", 1, 100, 1),
	A78("Berger yougoslave de Charplanina", 1, 100, 1),
	A79("Terrier irlandais ", 1, 100, 1), A80("Samoyède", 1, 100, 1),
	A81("Berger de Bohême ", 1, 100, 1),
	A82("Berger allemand ", 1, 100, 1),
	A83("Berger Hellénique", 1, 100, 1),
	A84("Dogue de Majorque ", 1, 100, 1),
	A85("King Shepherd\u00a0", 1, 100, 1),
	A86("Mastiff d'Anatolie", 1, 100, 1),
	A87("Chien courant de Hamilton ", 1, 100, 1),
	A88("Chien de Bali ", 1, 100, 1), A89("Colley", 1, 100, 1),
	A90("Beagle-harrier ", 1, 100, 1),
	A91("Labradinger", 1, 100, 1),
	A92("Cirneco de l'Étna ", 1, 100, 1),
	A93("Akita américain", 1, 100, 1),
	A94("Bulldog de sang bleu alpha", 1, 100, 1),
	A95("Chien Corse Cursinu ", 1, 100, 1),
	A96("Barbet", 1, 100, 1), A97("Lévrier grec", 1, 100, 1),
	A98("Berger anglais ancestral", 1, 100, 1),
	A99("Treeing Cur", 1, 100, 1),
	A100("Chien thaïlandais à crête dorsale ", 1, 100, 1),
	A101("Chien courant suisse", 1, 100, 1),
	A102("Griffon d'arrêt à poil dur Korthals ", 1, 100, 1),
	A103("Français blanc et orange", 1, 100, 1),
	A104("Berger australien miniature", 1, 100, 1),
	A105("Irish wolfhound ", 1, 100, 1), A106("Puggle", 1, 100, 1),
	A107("Grand bouvier suisse ", 1, 100, 1),
	A108("Golden Retriever", 1, 100, 1),
	A109("Cocker Spaniel américain ", 1, 100, 1),
	A110("Kromfohrländer ", 1, 100, 1), A111("Spitz", 1, 100, 1),
	A112("Aïnou", 1, 100, 1),
	A113("Jouet Manchester terrier", 1, 100, 1),
	A114("Braque de l’Ariège", 1, 100, 1),
	A115("English Coonhound ", 1, 100, 1),
	A116("Terrier anglais d'agrément noir et feu (", 1, 100, 1),
	A117("Bichon bolonais", 1, 100, 1),
	A118("Terrier Kerry Blue ", 1, 100, 1),
	A119("Labrador ", 1, 100, 1),
	A120("Bulldog anglais ", 1, 100, 1),
	A121("Border collie Border Terrier", 1, 100, 1),
	A122("Affenpinscher", 1, 100, 1),
	A123("King Charles Spaniel ", 1, 100, 1),
	A124("Sealyham Terrier", 1, 100, 1),
	A125("Staffordshire Terrier américain", 1, 100, 1),
	A126("Chien de cour italien  ", 1, 100, 1),
	A127("Chien nu mexicain ", 1, 100, 1), A128("Shih Tzu", 1, 100, 1),
	A129("Chien du Groenland ", 1, 100, 1), A130("Lévrier", 1, 100, 1),
	A131("Zuchon, Shichon", 1, 100, 1),
	A132("Berger catalan", 1, 100, 1),
	A133("Setter Gordon", 1, 100, 1),
	A134("Lévrier anglais ", 1, 100, 1),
	A135("Sabueso español - voir Chien courant espagnol", 1, 100, 1),
	A136("Loulou de Poméranie - voir Spitz nain", 1, 100, 1),
	A137("Bouvier de l'Entlebuch", 1, 100, 1),
	A138("Braque du Dupuy race disparue", 1, 100, 1),
	A139("Pointer ", 1, 100, 1),
	A140("Buhund norvégien ", 1, 100, 1),
	A141("Chien courant de Schiller ", 1, 100, 1),
	A142("Bichon Bolonka", 1, 100, 1),
	A143("Bullmastiff ", 1, 100, 1), A144("Cursinu", 1, 100, 1),
	A145("Husky de Sakhaline", 1, 100, 1),
	A146("Terrier écossais", 1, 100, 1),
	A147("Chinook", 1, 100, 1), A148("Chien paria", 1, 100, 1),
	A149("Chien courant de Transylvanie ", 1, 100, 1),
	A150("Épagneul breton", 1, 100, 1),
	A151("Lévrier persan ", 1, 100, 1),
	A152("Berger polonais de plaine ", 1, 100, 1),
	A153("Cairn Terrier", 1, 100, 1), A154("Keeshond", 1, 100, 1),
	A155("Retriever à poil bouclé ", 1, 100, 1),
	A156("Harrier", 1, 100, 1), A157("Lithuanian Hound\u00a0", 1, 100, 1),
	A158("Chien de ferme dano-suédois ", 1, 100, 1),
	A159("Airedale Terrier", 1, 100, 1),
	A160("Alaskan Klee Kai", 1, 100, 1),
	A161("Chien courant polonais ", 1, 100, 1),
	A162("Mâtin espagnol ", 1, 100, 1),
	A163("Bangkaew de Thaïlande ", 1, 100, 1),
	A164("Bouledogue jouet", 1, 100, 1),
	A165("Setter irlandais rouge", 1, 100, 1),
	A166("Chien d'Artois", 1, 100, 1),
	A167("Portail des mammifères", 1, 100, 1),
	A168("Terrier tchèque ", 1, 100, 1),
	A169("Bichon havanais", 1, 100, 1),
	A170("Colley barbu", 1, 100, 1),
	A171("Chien courant du Småland ", 1, 100, 1),
	A172("Schillerstövare", 1, 100, 1),
	A173("Dogue des Canaries ", 1, 100, 1),
	A174("Terrier blanc des Highlands de l'Ouest", 1, 100, 1),
	A175("Grand anglo-français tricolore", 1, 100, 1),
	A176("Berger belge", 1, 100, 1),
	A177("Cão de Gado Transmontano", 1, 100, 1),
	A178("Sussex Spaniel", 1, 100, 1),
	A179("Liste de toutes les races de chiens avec des photos et des liens\u00a0[archive]", 1, 100, 1),
	A180("Chien-loup tchécoslovaque ", 1, 100, 1),
	A181("Pomsky", 1, 100, 1),
	A182("Spitz de Norrbotten ", 1, 100, 1),
	A183("Berger de Bergame", 1, 100, 1),
	A184("Chien finnois de Laponie ", 1, 100, 1),
	A185("Perro sin pelo del Perú - voir Chien nu du Pérou", 1, 100, 1),
	A186("Yorkipoo", 1, 100, 1), A187("Petit brabancon", 1, 100, 1),
	A188("Grand anglo-français blanc et noir", 1, 100, 1),
	A189("Chien d'arrêt danois ancestral  ", 1, 100, 1),
	A190("Bouvier australien", 1, 100, 1),
	A191("Chien d'arrêt portugais ", 1, 100, 1),
	A192("Bedlington Terrier ", 1, 100, 1),
	A193("Schweizer Laufhund", 1, 100, 1),
	A194("Alaunt", 1, 100, 1), A195("Berger de Majorque", 1, 100, 1),
	A196("Chien d'élan norvégien gris ", 1, 100, 1),
	/**
	 * DogueAllemeand is a constant of its own with the generic 1 to 100 range. DogueAllemand
	 * further down is a different constant, with label "Dogue Allemand" and range 45 to 55, so
	 * valueOf tells the two apart only by the exact spelling of the identifier.
	 */
	DogueAllemeand("Dogue allemand", 1, 100, 1),
	A198("Tosa", 1, 100, 1),
	A199("Chien courant de Halden ", 1, 100, 1),
	A200("Épagneul de Münster", 1, 100, 1),
	A201("Talbot race disparue", 1, 100, 1),
	A202("Basset bleu de Gascogne", 1, 100, 1),
	A203("Chien courant d'Istrie à poil ras ", 1, 100, 1),
	A204("Petit basset griffon Vendéen", 1, 100, 1),
	A205("Tenterfield Terrier\u00a0", 1, 100, 1),
	A206("Pit Bull", 1, 100, 1),
	A207("Setter irlandais rouge et blanc", 1, 100, 1),
	A208("Ariégeois", 1, 100, 1),
	A209("Chien courant de Virelade race disparue", 1, 100, 1),
	A210("Mâtin transmontano", 1, 100, 1),
	A211("Bouvier des Ardennes", 1, 100, 1),
	A212("Chien courant du Nord  race disparue", 1, 100, 1),
	A213("Chien de garenne des Canaries ", 1, 100, 1),
	A214("Chien courant grec ", 1, 100, 1),
	A215("Portail des canidés", 1, 100, 1),
	A216("Koolie", 1, 100, 1), A217("Stephens Cur\u00a0", 1, 100, 1),
	A218("Berger d'Asie centrale ", 1, 100, 1),
	A219("Caniche", 1, 100, 1),
	A220("Lévrier portugais ", 1, 100, 1),
	A221("Kishu ", 1, 100, 1), A222("Chihuahua", 1, 100, 1),
	A223("Caniche Royal", 1, 100, 1),
	A224("Porcelaine ", 1, 100, 1), A225("Jug", 1, 100, 1),
	A226("Landseer )", 1, 100, 1),
	A227("Berger d'Anatolie - voir Berger Kangal", 1, 100, 1),
	A228("Chien de recherche au sang de la montagne bavaroise ", 1, 100, 1),
	A229("Boykin Spaniel", 1, 100, 1),
	A230("Épagneul springer gallois", 1, 100, 1),
	A231("Berger blanc suisse", 1, 100, 1),
	A232("Shar Pei", 1, 100, 1),
	A233("Berger du Caucase", 1, 100, 1),
	A234("Dalmatien", 1, 100, 1),
	A235("Retriever à poil plat ", 1, 100, 1),
	A236("Lévrier des Baléares ", 1, 100, 1),
	A237("Terrier gallois ", 1, 100, 1),
	A238("Lévrier hongrois ", 1, 100, 1),
	A239("Épagneul tibétain ", 1, 100, 1),
	A240("Retriever de la baie de Chesapeake ", 1, 100, 1),
	A241("Braque allemand à poil court ", 1, 100, 1),
	A242("Schnoodle", 1, 100, 1),
	A243("Chien de montagne portugais ", 1, 100, 1),
	A244("Griffon belge", 1, 100, 1), A245("Mal-shi\u00a0", 1, 100, 1),
	A246("Berger des Shetland", 1, 100, 1), A247("Race", 1, 100, 1),
	A248("Mâtin des Pyrénées ", 1, 100, 1),
	A249("Briquet griffon vendéen bruno Griffon vendéen", 1, 100, 1),
	A250("Coton de Tuléar ", 1, 100, 1),
	A251("Lévrier australien", 1, 100, 1),
	A252("Grand anglo-français blanc et orange", 1, 100, 1),
	A253("Manchester terrier ", 1, 100, 1),
	A254("Braque hongrois à poil court ", 1, 100, 1),
	A255("Chien courant de montagne du Monténégro ", 1, 100, 1),
	A256("Akbash", 1, 100, 1), A257("Lévrier arabe ", 1, 100, 1),
	A258("Lévrier des Canaries", 1, 100, 1),
	A259("Chien", 1, 100, 1),
	A260("Braque hongrois à poil dur ", 1, 100, 1),
	A261("Berger Portugais ", 1, 100, 1),
	A262("Berger d'Artois race disparue", 1, 100, 1),
	A263("Berger Croate ", 1, 100, 1),
	A264("Shikoku", 1, 100, 1),
	A265("Teddy Roosevelt Terrier\u00a0", 1, 100, 1),
	A266("Berger du Karst ", 1, 100, 1),
	A267("Berger finnois de Laponie ", 1, 100, 1),
	A268("Bull Boxer", 1, 100, 1),
	A269("Retriever du Labrador  ", 1, 100, 1),
	A270("Texas Heeler", 1, 100, 1),
	A271("Bichon Yorkie", 1, 100, 1),
	A272("Lévrier Caravan hound", 1, 100, 1),
	A273("Lévrier polonais ", 1, 100, 1),
	A274("Lévrier azawakh", 1, 100, 1), A275("Akita Inu", 1, 100, 1),
	A276("Maltipoo\u00a0", 1, 100, 1),
	A277("Chien d'eau américain ", 1, 100, 1),
	A278("Chien d'élan suédois ", 1, 100, 1),
	A279("Goldendoodle", 1, 100, 1),
	A280("Laika de Iakoutie ", 1, 100, 1),
	A281("Cockapoo", 1, 100, 1),
	A282("Chien norvégien de macareux ", 1, 100, 1),
	A283("Berger roumain", 1, 100, 1),
	A284("Épagneul de Saint-Usuge", 1, 100, 1),
	A285("Petit Münsterländer  ", 1, 100, 1),
	A286("Basset hound", 1, 100, 1), A287("Cavoodle", 1, 100, 1),
	A288("Bull Terrier ", 1, 100, 1),
	A289("Société centrale canine \u00a0[archive]", 1, 100, 1),
	A290("Grand griffon vendéen", 1, 100, 1),
	A291("Teckel ", 1, 100, 1), A292("Billy", 1, 100, 1),
	A293("Chien africain", 1, 100, 1),
	A294("Basset suédois", 1, 100, 1),
	A295("Cavalier roi Charles Spaniel", 1, 100, 1),
	A296("Mountain Cur\u00a0", 1, 100, 1),
	A297("Griffon bleu de Gascogne", 1, 100, 1),
	A298("Berger Himalayen", 1, 100, 1),
	A299("Skye Terrier", 1, 100, 1),
	A300("Ratier de Prague ", 1, 100, 1),
	A301("Berger basque", 1, 100, 1),
	A302("Griffon d'arrêt tchèque  ", 1, 100, 1),
	A303("Labradoodle", 1, 100, 1), A304("Aïdi", 1, 100, 1),
	A305("Chien de montagne des Pyrénées", 1, 100, 1),
	A306("Staffordshire Bull Terrier ou Staffie ", 1, 100, 1),
	A307("Lévrier de soie", 1, 100, 1),
	A308("Chien à loutre ", 1, 100, 1),
	A309("Spitz italien ", 1, 100, 1),
	A310("Cimarron uruguayen ", 1, 100, 1),
	A311("Lévrier Taïgan", 1, 100, 1),
	A312("Terrier australien à poil soyeux", 1, 100, 1),
	A313("Brachet de Styrie à poil dur  ", 1, 100, 1),
	A314("Jindo coréen", 1, 100, 1),
	A315("Chien nu du Pérou ", 1, 100, 1),
	A316("Français blanc et noir", 1, 100, 1),
	A317("Chien courant de Posavatz ", 1, 100, 1),
	A318("Boxer", 1, 100, 1), A319("Laïka de Sibérie occidentale ", 1, 100, 1),
	A320("Berger d'Auvergne", 1, 100, 1),
	A321("Alano espagnol", 1, 100, 1),
	A322("Chien de perdrix de Drente ", 1, 100, 1),
	A323("Chien courant italien", 1, 100, 1),
	A324("Lévrier whippet ", 1, 100, 1),
	A325("Ratonero Bodeguero Andaluz\u00a0", 1, 100, 1),
	A326("Berger des Cévennes race disparue", 1, 100, 1),
	A327("Domestication", 1, 100, 1),
	A328("Chien courant norvégien ", 1, 100, 1),
	A329("Kerry beagle", 1, 100, 1),
	A330("Colley à poil court", 1, 100, 1),
	A331("Chien suédois de Laponie ", 1, 100, 1), A332("Puli ", 1, 100, 1),
	A333("Bulldog Americain", 1, 100, 1),
	A334("Kuvasz ", 1, 100, 1),
	A335("Liste de toutes les races de chien reconnues par la FCI, avec leur standard et des photos\u00a0[archive]", 1, 100, 1),
	A336("Épagneul picard", 1, 100, 1),
	A337("Schnauzer", 1, 100, 1),
	A338("Berger du Languedoc Farou, race disparue", 1, 100, 1),
	A339("Braque de Burgos ", 1, 100, 1),
	A340("Welsh Corgi Cardigan", 1, 100, 1),
	A341("Terrier japonais  ", 1, 100, 1),
	A342("Mâtin belge Chien de trait belge ", 1, 100, 1),
	A343("Armant dog", 1, 100, 1),
	A344("Estonian Hound", 1, 100, 1),
	A345("Welsh Corgi Pembroke", 1, 100, 1),
	A346("Chien d'eau espagnol ", 1, 100, 1),
	A347("Papillon - voir Épagneul nain continental papillon", 1, 100, 1),
	A348("Yorkillon", 1, 100, 1), A349("Pékinois ", 1, 100, 1),
	A350("Bouvier australien à courte queue", 1, 100, 1),
	A351("Chien d'élan norvégien noir ", 1, 100, 1),
	A352("Chien d'arrêt frison ", 1, 100, 1),
	A353("Chien d'oysel allemand", 1, 100, 1),
	A354("Mackenzie River husky\u00a0", 1, 100, 1),
	A355("Berger des Tatras", 1, 100, 1),
	A356("Basset de Westphalie", 1, 100, 1),
	A357("Chien courant espagnol ", 1, 100, 1),
	A358("Redbone Coonhound", 1, 100, 1),
	A359("Jack Russell Terrier", 1, 100, 1),
	A360("Kuchi dog\u00a0", 1, 100, 1), A361("Husky sibérien", 1, 100, 1),
	A362("Lévrier Bakhmull", 1, 100, 1),
	A363("Berger de Savoie ou berger des Alpes", 1, 100, 1),
	A364("Kelpie australien ", 1, 100, 1),
	A365("Malamute d'Alaska ", 1, 100, 1),
	A366("Chien d'eau portugais ", 1, 100, 1),
	A367("Chien de recherche au sang du Hanovre ", 1, 100, 1),
	A368("Berger des Pyrénées", 1, 100, 1),
	A369("Terrier brésilien", 1, 100, 1),
	A370("Français tricolore", 1, 100, 1),
	A371("Braque du Bourbonnais", 1, 100, 1),
	A372("Chien du Haut-Poitou race disparue", 1, 100, 1),
	A373("Yorkshire Terrier", 1, 100, 1),
	A374("Griffon bruxellois", 1, 100, 1),
	A375("Chien d'eau frison ", 1, 100, 1),
	A376("Esquimau américain ", 1, 100, 1),
	A377("Chien Afghan", 1, 100, 1),
	A378("Alangu Mastiff", 1, 100, 1),
	A379("Plott Hound\u00a0", 1, 100, 1),
	A380("Bouledogue français", 1, 100, 1),
	A381("Saint-bernard", 1, 100, 1),
	A382("Grand basset griffon vendéen", 1, 100, 1),
	A383("Épagneul japonais ", 1, 100, 1),
	A384("Chien noir et feu pour la chasse au raton laveur", 1, 100, 1),
	A385("Terrier du Révérend Russel ", 1, 100, 1),
	A386("Petit chien russe  ", 1, 100, 1),
	A387("Kooikerhondje ", 1, 100, 1),
	A388("Terrier noir ", 1, 100, 1),
	A389("Berger de Bosnie-Herzégovine et de Croatie", 1, 100, 1),
	A390("Chien courant d'Istrie à poil dur ", 1, 100, 1),
	A391("Rhodesian Ridgeback ", 1, 100, 1),
	A392("Épagneul français", 1, 100, 1),
	A393("Lévrier Rampur", 1, 100, 1),
	A394("Foxhound anglais ", 1, 100, 1),
	A395("Petit chien hollandais de chasse - voir Kooikerhondje", 1, 100, 1),
	A396("Petit chien courant suisse", 1, 100, 1),
	A397("Longdog\u00a0", 1, 100, 1),
	A398("Laïka de Sibérie orientale ", 1, 100, 1),
	A399("Eurasier ", 1, 100, 1),
	A400("Chien de Taïwan ", 1, 100, 1),
	A401("Alopekis", 1, 100, 1),
	A402("Sheeoadoodle", 1, 100, 1),
	A403("Lévrier irlandais ", 1, 100, 1),
	A404("Bullenbeißer  race disparue, croisé en 1888 avec le Bulldog pour donner le Boxer", 1, 100, 1),
	A405("Perro fino Colombiano", 1, 100, 1), A406("Dandie Dinmont Terrier ", 1, 100, 1),
	A407("Poitevin", 1, 100, 1), A408("Chien d'arrêt italien à poil dur ", 1, 100, 1),
	A409("Bulldog Australien", 1, 100, 1),
	A410("Gascon saintongeois", 1, 100, 1),
	A411("Colley à poil long", 1, 100, 1),
	A412("Petit lévrier italien ", 1, 100, 1),
	A413("Griffon fauve de Bretagne", 1, 100, 1),
	A414("Berger de la Maremme et des Abruzzes ", 1, 100, 1),
	A415("Griffon nivernais", 1, 100, 1),
	A416("Bichon à poil frisé", 1, 100, 1),
	A417("Petit bleu de Gascogne", 1, 100, 1),
	A418("Smous des Pays-Bas", 1, 100, 1),
	A419("Esquimau canadien", 1, 100, 1),
	A420("Patterdale Terrier\u00a0", 1, 100, 1),
	A421("Kyi Leo\u00a0", 1, 100, 1),
	A422("Brachet polonais ", 1, 100, 1),
	A423("Komondor ", 1, 100, 1),
	A424("Bouche noire cur", 1, 100, 1),
	A425("Chien d'arrêt allemand à poil dur ", 1, 100, 1),
	A426("Basset ardennais race disparue", 1, 100, 1),
	A427("Dogue du Tibet", 1, 100, 1),
	A428("Pudelpointer", 1, 100, 1),
	A429("Setter anglais", 1, 100, 1),
	A430("Chien chanteur", 1, 100, 1),
	A431("Chien courant slovaque ", 1, 100, 1),
	A432("Carlin", 1, 100, 1),
	A433("Spitz des Visigoths  ", 1, 100, 1),
	A434("Tchouvatch slovaque ", 1, 100, 1),
	A435("Levesque race disparue", 1, 100, 1),
	A436("Terrier de Boston ", 1, 100, 1),
	A437("Terrier Glen of Imaal", 1, 100, 1),
	A438("Basset d'Artois", 1, 100, 1),
	A439("Anglo-Français de petite vénerie", 1, 100, 1),
	A440("Bouvier des Flandres", 1, 100, 1),
	A441("Shih-poo", 1, 100, 1),
	A442("Lancashire Heeler", 1, 100, 1),
	A443("Fox Terrier", 1, 100, 1),
	A444("Kyi apso tibétain", 1, 100, 1),
	A445("Treeing Walker Coonhound", 1, 100, 1),
	A446("Brachet tyrolien ", 1, 100, 1),
	A447("Schapendoes néerlandais ", 1, 100, 1),
	A448("Braque slovaque à poil dur", 1, 100, 1),
	A449("Chien d'eau irlandais ", 1, 100, 1),
	A450("Sapsali", 1, 100, 1),
	A451("Griffon boulet à poil laineux", 1, 100, 1),
	A452("Lévrier afghan ", 1, 100, 1),
	A453("Chien d'eau romagnol ", 1, 100, 1),
	A454("Biewer Yorkshire", 1, 100, 1),
	A455("Berger americain miniature", 1, 100, 1),
	A456("Braque Saint-Germain", 1, 100, 1),
	A457("Dingo Américain", 1, 100, 1),
	A458("Chien de Canaan ", 1, 100, 1),
	A459("Goldador", 1, 100, 1),
	A460("Intimidateur américain", 1, 100, 1),
	A461("Labernois", 1, 100, 1),
	A462("Spitz japonais ", 1, 100, 1),
	A463("Pumi ", 1, 100, 1),
	A464("Schipperke ", 1, 100, 1),
	A465("Bruno du Jura type Saint-Hubert", 1, 100, 1),
	A466("Phalène ", 1, 100, 1),
	A467("Sporting Lucas Terrier\u00a0", 1, 100, 1),
	A468("Basset fauve de Bretagne", 1, 100, 1),
	A469("Chien courant serbe ou chien courant des Balkans ", 1, 100, 1),
	A470("Chien d'ours de Carélie ", 1, 100, 1),
	A471("Lévrier espagnol ", 1, 100, 1),
	A472("Berger australien ", 1, 100, 1),
	A473("Chien courant de Bosnie à poil dur dit Barak ", 1, 100, 1),
	A474("Chien courant finlandais ", 1, 100, 1),
	A475("Retriever de la Nouvelle-Écosse ", 1, 100, 1),
	A476("Chien noir et feu pour la chasse au raton laveur ", 1, 100, 1),
	A477("Clumber Spaniel ", 1, 100, 1),
	A478("Mâtin napolitain ", 1, 100, 1),
	A479("Épagneul continental", 1, 100, 1),
	A480("Boerboel", 1, 100, 1),
	/**
	 * Deerhound sits among the numbered constants under a word identifier, but it is built with
	 * the same 1, 100, 1 arguments as its neighbours.
	 */
	Deerhound("Deerhound", 1, 100, 1),
	A482("Braque français ", 1, 100, 1),
	A483("Griffon de Bresse", 1, 100, 1),
	A484("Mastiff ", 1, 100, 1),
	A485("Spitz finlandais ", 1, 100, 1),
	A486("Bluetick coonhound", 1, 100, 1),
	A487("Basset des Alpes ", 1, 100, 1),
	A488("Traîneau de Sibérie de Seppala", 1, 100, 1),
	A489("Beaglier", 1, 100, 1),
	A490("Berger bulgare", 1, 100, 1),
	A491("Berger de Russie méridionale ou berger d'Ukraine ", 1, 100, 1),
	A492("Old English Bulldog", 1, 100, 1),
	A493("Chien courant tricolore serbe", 1, 100, 1),
	A494("Laïka russo-européen ", 1, 100, 1),
	A495("Terrier glabre américain", 1, 100, 1),
	A496("Brachet allemand ", 1, 100, 1),
	A497("Grand bleu de Gascogne", 1, 100, 1),
	A498("Braque portugais [réf.\u00a0souhaitée]", 1, 100, 1),
	A499("Shiba Inu", 1, 100, 1),
	A500("Dogue de Bordeaux", 1, 100, 1),
	A501("Berger de Brie", 1, 100, 1),
	A502("Basset artésien normand", 1, 100, 1),
	/**
	 * Nordique is the first constant built with the five-argument constructor. Its range stays at
	 * 1 to 100 in category 1, but coeffRace becomes 0.8 instead of the default 1.
	 */
	Nordique("Nordique", 1, 100, 1, 0.8f),
	/**
	 * Levrier sets a specific range, minP 20 and maxP 30, in category 1, with coeffRace 1.2. The
	 * int arguments widen to float, so getMinP returns 20.0 and getMaxP returns 30.0.
	 */
	Levrier("Levrier", 20, 30, 1, 1.2f),
	/**
	 * DogueAllemand passes coefficient 1.2 with range 45 to 55. IrishWolfhound and Leonberg use
	 * the four-argument form and so keep coeffRace 1. All three are in category 1.
	 */
	DogueAllemand("Dogue Allemand", 45, 55, 1, 1.2f), IrishWolfhound("Irish Wolfhound", 40, 55, 1), Leonberg("Leonberg", 34, 50, 1),
	Mastiff("Mastiff", 80, 86, 1), MontagnedesPyrenees("Montagne des Pyrénées", 40, 57, 1),
	/**
	 * Mastiff, just above, has the highest lower bound of any constant at 80. SaintBernard has the
	 * widest specific span, 50 to 90. TerreNeuve passes .8f, so it reports coeffRace 0.8 over 50
	 * to 70. SchnauzerGeant opens the category 2 entries with range 32 to 35.
	 */
	SaintBernard("Saint-Bernard", 50, 90, 1), TerreNeuve("Terre-Neuve", 50, 70, 1, .8f), SchnauzerGeant("Schnauzer Géant", 32, 35, 2), Akita("Akita", 34, 50, 2),
	/**
	 * Caniche is the only constant in category 4, with range 8 to 15, and it sits among category 2
	 * entries, so declaration order does not group constants by category.
	 */
	Baroi("Barzoï", 35, 48, 2), BergerAllemand("Berger Allemand", 34, 43, 2), Caniche("Caniche", 8, 15, 4), BergerBelge("Berger Belge", 28, 30, 2),
	Bobtail("Bobtail", 30, 40, 2), BouvierBernois("Bouvier Bernois", 40, 44, 2), BouvierdesFlandres("Bouvier des Flandres", 27, 40, 2),
	/**
	 * Yorkshire passes coefficient 1 explicitly, which gives the same coeffRace as the
	 * four-argument default. It is the only category 5 constant, with range 2 to 5. AUSTRALIEN and
	 * Border share range 18 to 30 in category 3. Labrador reports coeffRace 0.8 over 25 to 34.
	 */
	Boxer("Boxer", 25, 32, 2), Labrador("Labrador", 25, 34, 2, .8f), Yorkshire("Yorkshire", 2, 5, 5, 1), AUSTRALIEN("Berger Australien",18,30, 3,1), Border("Border Collie",18,30, 3,1),
	/**
	 * A503 ends the constant list, and the semicolon after it must come before the fields and
	 * constructors. Its label equals the one on Leonberg, yet it carries the generic 1 to 100
	 * range. Labels are therefore not unique across constants, and any scan of values() by label
	 * meets Leonberg first because Leonberg is declared earlier.
	 */
	A503("Leonberg", 1, 100, 1);

	/**
	 * Display label returned by nameToString. The initializer is always replaced, because both
	 * constructors assign this field from their first argument.
	 */
	private String name = "";
	/**
	 * Upper bound of the constant's range, taken from the constructor's third argument. It is
	 * stored as a float, so whole-number arguments such as 100 widen to 100.0.
	 */
	private float maxP = 0;
	/**
	 * Lower bound of the range, taken from the second argument, minPoids. Checked entry by entry,
	 * no constant declares it above maxP, for example 2 against 5 for Yorkshire.
	 */
	private float minP = 0;
	/**
	 * Category number taken from the fourth argument. The declared constants use values 1 to 5,
	 * and 1 is by far the most common.
	 */
	private int categorie = 0;
	/**
	 * Multiplier that keeps its initial 1 whenever the four-argument constructor builds the
	 * constant, because only the five-argument constructor assigns it. The values passed
	 * explicitly are 0.8, 1 and 1.2.
	 */
	private float coeffRace = 1;

	/**
	 * Stores the label, lower bound, upper bound, category and coefficient in that argument order.
	 * Enum constructors are implicitly private, so only the constant list above calls this one. It
	 * stores each value as given, with no reordering and no range checks.
	 */
	RaceChien(String name, float minPoids, float maxP, int categ, float coef) {
		this.name = name;
		this.minP = minPoids;
		this.maxP = maxP;
		this.categorie = categ;
		this.coeffRace = coef;
	}

	/**
	 * Used by most constants. It assigns the same four fields as the five-argument constructor but
	 * leaves coeffRace at its initializer of 1. Field initializers run before this body, so name,
	 * minP, maxP and categorie end up holding the argument values. Neither constructor delegates
	 * to the other, so a new field must be assigned in both.
	 */
	RaceChien(String name, float minPoids, float maxP, int categ) {
		this.name = name;
		this.minP = minPoids;
		this.maxP = maxP;
		this.categorie = categ;
	}

	/**
	 * Returns the label unchanged, including any trailing spaces or no-break spaces it was
	 * declared with. For example, TerreNeuve gives "Terre-Neuve", while the numbered A4 gives
	 * "Terre-neuve " with a trailing space, so a comparison against this value must match that
	 * spacing or trim first.
	 */
	public String nameToString() {
		return name;
	}

	/**
	 * Returns 1 for every constant built without a coefficient, such as Boxer or Mastiff.
	 * Otherwise it returns the value passed in, such as 1.2 for Levrier or 0.8 for Labrador.
	 */
	public float getCoeffRace() {
		return coeffRace;
	}

	/**
	 * Returns the upper bound as a float, for instance 86.0 for Mastiff, or 100.0 for any constant
	 * built with the generic 1 to 100 range.
	 */
	public float getMaxP() {
		return maxP;
	}

	/**
	 * Returns the lower bound as a float, for instance 2.0 for Yorkshire and 1.0 for Autre. For
	 * every declared constant the result is no greater than what getMaxP returns.
	 */
	public float getMinP() {
		return minP;
	}

}
