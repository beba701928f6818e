/*
 * Declares an empty class in this package, with no fields or methods.
 */
package affichage;

public class Importation {
}
