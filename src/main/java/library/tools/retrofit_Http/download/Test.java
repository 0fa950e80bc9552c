/*
 * Declares an empty public class with no fields or methods.
 */
package library.tools.retrofit_Http.download;

public class Test {
}
