package elixir.ir.widget;

import java.util.regex.Pattern;

public class str2array {

    // Splits the string at each separator. Empty pieces at the end are dropped, so a trailing
    // separator adds no entry.
    public String[] stringtoArray(String s, String sep) {
        return s.split(Pattern.quote(sep));
    }
}
