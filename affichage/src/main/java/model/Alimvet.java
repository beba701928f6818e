package model;

// aliment du vétérinaire : type réservé au champ master de Fenetre, sans contenu
public class Alimvet {
}
