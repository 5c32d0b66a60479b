// Stand-in for libphonenumber's PhoneNumberDesc: pattern is its national number pattern.
package app.search;

public class SearchRequest {
    public String pattern = "";
}
