/*
 * Holds public fields only, with no behaviour: a list of alternatives and single strings, all null
 * until set.
 */
package com.galvenor.fluentu.utils.game.plan;

import java.util.List;

public class ValidationModel {
    public List<String> alternative;
    public String grammarSimpify;
    public String grammarTraditional;
    public String simpify;
    public String traditioonal;
    public String pinyin;
    public String pronunciation;
    public String correctWord;
}
