/*
 * Static helpers for checking typed answers, reshaping exercise text, building URLs and titles,
 * and reading Retrofit error responses. Most answer checks first pass text through normalizeText,
 * which removes every fullPunctuation entry, so editing that array changes what every comparison
 * accepts. buildJapaneseAnswers splits a word into mapped syllables and relies on cartesianProduct
 * to list every mix of their forms. The class holds no instance state; its public static patterns,
 * arrays and formatters are shared by all callers.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import app.dispatch.Flags;
import diacritics.DiacriticResult;
import diacritics.DiacriticWord;
import logging.Logger2;

import com.galvenor.fluentu.R;
import com.galvenor.fluentu.db.dao.FCharacterMapping;
import com.galvenor.fluentu.net.models.ErrorModel;
import com.galvenor.fluentu.net.models.LanguageModel;
import com.galvenor.fluentu.utils.game.plan.ValidationModel;
import com.google.gson.JsonSyntaxException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.annotation.Annotation;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import retrofit2.Converter;
import retrofit2.HttpException;
import retrofit2.Retrofit;

public final class TextUtils2 {

  public static final SimpleDateFormat isoDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss",
          Locale.getDefault());
  public static final SimpleDateFormat displayDateFormat = new SimpleDateFormat("MMM dd, yyyy",
          Locale.ENGLISH);
  public static final DateTimeFormatter isoDateFormat = DateTimeFormat.forPattern("yyyy-MM-dd");
  /**
   * Used by isPunctuationOnly to reject single characters that would otherwise count as standalone
   * punctuation.
   */
  public static Pattern openingPunctuation = Pattern.compile("[¿¡(\\[{<]");
  public static Pattern quotePunctuation = Pattern.compile("[-—'\"«»\\\\]");
  private static Pattern quotePuntuation = Pattern.compile("[-—'«»\\\\]");
  /**
   * Matches regex metacharacters so highlightMatches can backslash-escape them and search for a
   * phrase literally.
   */
  public static Pattern regexSpecialChars = Pattern.compile("[{}()\\[\\].+*?^$\\\\|]");

  /**
   * isIgnoredSymbol compares whole tokens against these entries, so a token like "?!" is not
   * ignored.
   */
  public static final String[] basicPunctuation = new String[]{"'", "\"", "?", "!", ".", "-"};
  public static final String[] basicPunctuationWithComma = new String[]{"'", "\"", "?", "!", ".", "-", ","};
  /**
   * normalizeText removes these entries in array order, each as a plain substring.
   */
  public static final String[] fullPunctuation = new String[]{".", "\uff0c", ",", "\u3002", "?", "!", "\u3001", "~", "<", ">", "_", "\u00b7", "\u03b2", "\u2014", "\u2014\u2014", "\u201c", "\u201d", "\u3001", "\u300a", "\u300b", "\u300c", "\u300d", "\u300e", "\u300f", "\u3010", "\u3011", "\ufe41", "\ufe42", "\ufe4f", "\uff01", "\uff08", "\uff09", "\uff1a", "\uff1b", "\uff3b", "\uff3d", "(", ")", "{", "}", "'", "\\", "\u00a1", "\u00bf", "-", "\u2013", "\uff1f"};
  /**
   * Unlike fullPunctuation this omits the apostrophe and hyphen, among others, so the Japanese
   * path of scrambleWord keeps them in the word.
   */
  public static final String[] cjkPunctuation = new String[]{".", ",", "\u3002", "?", "!", "\u3001", "~", "<", ">", "_", "\u00b7", "\u03b2", "\u2014", "\u2014\u2014", "\u201c", "\u201d", "\u3001", "\u300a", "\u300b", "\u300c", "\u300d", "\u300e", "\u300f", "\u3010", "\u3011", "\ufe41", "\ufe42", "\ufe4f", "\uff01", "\uff08", "\uff09", "\uff1a", "\uff1b", "\uff3b", "\uff3d", "(", ")", "{", "}", "\\", "\u00a1", "\u00bf"};

  public static boolean isTeacherRole(String role) {
    // Three role strings count; a null role throws.
    return role.equals("student") || role.equals("teacher") || role.equals("teachers-admin");
  }

  /**
   * Returns true only for a parse failure of the error body or a 400 whose parsed error and
   * description match the pairs below; any other throwable or status gives false.
   */
  public static boolean isSessionExpiredError(Retrofit retrofit,
                                              Throwable t) {

    if (t instanceof HttpException) {
      // A 426 is excluded before the body is read.
      if (((HttpException) t).code() == 426) return false;

      Converter<ResponseBody, ErrorModel> errorConverter =
              retrofit.responseBodyConverter(ErrorModel.class, new Annotation[0]);

      ErrorModel errorModel = null;
      try {
        errorModel = (ErrorModel) errorConverter.convert(((HttpException) t).response().errorBody());
        if (errorModel != null) {
          // The HTTP status overwrites whatever code the body carried, so the 400 test below uses
          // the real status.
          errorModel.code = ((HttpException) t).code();
        }
      } catch (JsonSyntaxException | IOException e) {
        e.printStackTrace();

        // A body that cannot be converted is reported as an expired session.
        return true;
      }

      if (errorModel != null && errorModel.code == 400) {

        // An "expired" error counts unless its description says the refresh token expired.
        return errorModel.getError().equals("expired") && !errorModel.getDescription().equalsIgnoreCase("Refresh token has expired")
                || errorModel.getError().equals("invalid-access") && errorModel.getDescription().equalsIgnoreCase("The access token provided is invalid");
      }

    }

    return false;
  }

  /**
   * The loop does not stop at the first hit, so a value present twice yields the later index; -1
   * means absent.
   */
  public static int indexOfString(String str, String[] array) {
    int index = -1;
    for (int i = 0; i < array.length; i++) {
      if (array[i].equals(str)) {
        index = i;
      }
    }

    return index;
  }

  /**
   * Hashes the bytes from the platform default charset and returns 32 lowercase hex digits, or ""
   * if MD5 is unavailable.
   */
  public static String md5Hex(String s) {
    try {
      // Create MD5 Hash
      MessageDigest digest = MessageDigest
              .getInstance("MD5");
      digest.update(s.getBytes());
      byte messageDigest[] = digest.digest();

      // Create Hex String
      StringBuilder hexString = new StringBuilder();
      for (byte aMessageDigest : messageDigest)
        hexString.append(Integer.toHexString(0xFF & aMessageDigest | 0x100).substring(1, 3));
      return hexString.toString();

    } catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
    }
    return "";
  }

  /**
   * Expects numbers sorted ascending; an empty array yields the -1f sentinel.
   */
  public static Float nearestFloat(float target, Float[] numbers) {
    if (numbers.length == 0) return -1f;
    return nearestFloatInRange(target, 0, numbers.length - 1, numbers);
  }

  /**
   * Turns an ellipsis into a space, collapses space runs, then deletes punctuation; null gives "".
   * Spaces collapse before punctuation is removed, so "a - b" becomes "a  b" with two spaces,
   * which is why callers strip spaces afterwards.
   */
  public static String normalizeText(String inputString) {
    String word = "";
    if (inputString != null) {
      word = inputString.replace("...", " ").replaceAll("( )+", "$1");
      for (String symbol : fullPunctuation) {
        word = word.replace(symbol, "");
      }
    }
    return word;
  }

  /**
   * Traced on [1, 3, 5, 7]: target 4 or 6 returns the lower bracketing value (3 or 5), 2 returns
   * 1, 0 returns 1 and 9 returns 7. An exact hit returns that value.
   */
  public static Float nearestFloatInRange(float target, int start, int end, Float[] numbers) {

    // Handle error case
    if (end < start) {
      return -1f;
    }

    /* Get the index, value, and nieghbors of the middle element of our search
     * range.
     */
    int middle = start + ((end - start) >> 1);
    Float found = numbers[middle];

    // Despite the name, leftNeighbor holds the element after middle and rightNeighbor the one
    // before it.
    Float leftNeighbor = null;
    int leftIndex = middle + 1;
    if (leftIndex <= end) {
      leftNeighbor = numbers[leftIndex];
    }
    Float rightNeighbor = null;
    int rightIndex = middle - 1;
    // The bound is 0, not start, so the element before middle may lie outside the current range.
    if (rightIndex >= 0) {
      rightNeighbor = numbers[rightIndex];
    }

    /* target < found. Return the previous element if target lies above it,
     * otherwise search the lower half of our range *if* it exists.
     */
    if (target < found) {
      if (rightNeighbor == null) {
        return found;
      }
      if (target > rightNeighbor) {
        return rightNeighbor;
      }
      return nearestFloatInRange(target, start, rightIndex,
              numbers);
    }
    /* target > found. Search the upper half of our range *if* it exists. Otherwise
     * return the found value.
     */
    else if (target > found) {
      if (leftNeighbor == null) {
        return found;
      }
      if (target < leftNeighbor) {
        return found;
      }
      return nearestFloatInRange(target, leftIndex, end,
              numbers);
    }

    // We have an exact match.
    return found;
  }


  /**
   * Normalizes the text, then shuffles each word's characters, spacing letters by one space and
   * words by five, e.g. "cat" may give "t a c". Empty input returns "".
   */
  public static String scrambleWord(String word, boolean isJapanese) {
    String cleanWord;
    if (isJapanese) {
      // The tripled ideographic full stop becomes a space before punctuation is removed, so it
      // still separates words.
      cleanWord = word.replace("。。。", " ");
      cleanWord = cleanWord.replace("...", " ").replaceAll("( )+", "$1");
      for (String symbol : cjkPunctuation) {
        cleanWord = cleanWord.replace(symbol, "");
      }
      cleanWord = cleanWord.trim();
    } else {
      cleanWord = normalizeText(word.replace("。。。", " ")).trim();
    }


    String[] words = cleanWord.split("\\s+");

    // Each word is scrambled by a recursive call, which normalizes the already cleaned word again.
    if (words.length > 1) {

      // Combine words
      StringBuilder result = new StringBuilder();
      for (String word1 : words) {
        result.append(scrambleWord(word1, isJapanese)).append("     ");
      }

      return result.toString().trim();

    } else {

      ArrayList<Character> chars = new ArrayList<>();
      for (char c : cleanWord.toCharArray()) {
        chars.add(c);
      }

      Collections.shuffle(chars);

      // Combine letters
      StringBuilder result = new StringBuilder();
      for (char letter : chars) {
        result.append(letter).append(" ");
      }

      String shuffledWord = result.toString().trim();

      // If the shuffle reproduced the original order, a word of two or more characters that are
      // not all the same is reshuffled by recursion until the order differs; "aa" cannot change
      // and is returned as is.
      if (shuffledWord.replaceAll("\\s+", "").equals(cleanWord) && cleanWord.length() > 1) {
        char[] letters = shuffledWord.replaceAll("\\s+", "").toCharArray();

        boolean isOK = false;

        if (letters.length >= 2) {
          char firstLetter = letters[0];
          for (int i = 1; i < letters.length; i++) {
            if (!Character.toString(letters[i]).equals(Character.toString(firstLetter))) {
              isOK = true;
              break;
            }
          }
        }


        if (isOK) {
          return scrambleWord(cleanWord, isJapanese);
        }
      } else {
        return shuffledWord;
      }

      return shuffledWord;
    }
  }

  /**
   * Consumes lists from the front, appending each of its strings to every partial product in list,
   * e.g. [[a, b], [c]] gives [[a, c], [b, c]]. It removes entries from the caller's lists, which
   * ends empty, and an empty inner list empties the result.
   */
  public static ArrayList cartesianProduct(ArrayList list, ArrayList<ArrayList<String>> lists) {
    ArrayList result = new ArrayList();

    // With no lists left the accumulated products are returned; an initially empty lists returns
    // the argument itself.
    if (lists.size() <= 0) return list;

    List<String> first = lists.get(0);

    if (list.size() == 0) {
      for (String s1 : first) {
        ArrayList s = new ArrayList();
        s.add(s1);
        result.add(s);
      }
    } else {
      for (ArrayList product : (ArrayList<ArrayList>) list) {
        for (String s1 : first) {
          ArrayList s = new ArrayList();
          s.addAll(product);
          s.add(s1);
          result.add(s);
        }
      }
    }

    lists.remove(0);

    return TextUtils2.cartesianProduct(result, lists);
  }

  public static String buildShareMessage(Context context, String firstName, String senderFirstName) {
    // The string resource must take three placeholders in this order: base URL, first name, sender
    // first name.
    return String.format(context.getString(R.string.sccEmailBody), getBaseUrl(), firstName, senderFirstName);
  }

  public static String getBaseUrl() {
    StringBuilder url = new StringBuilder();
    // Flags.TRUE_FLAG picks the scheme, as in buildApiUrl.
    if (Flags.TRUE_FLAG) {

      url.append("https://");
    } else {
      url.append("http://");
    }
    url.append("www.fluentu.com");

    return url.toString();
  }

  public static String buildApiUrl(String subdomain, String version, String baseUrl, String language) {
    StringBuilder url = new StringBuilder();

    if (Flags.TRUE_FLAG) {

      url.append("https://");
    } else {
      url.append("http://");
    }
    url.append(subdomain);

    if (baseUrl != null && baseUrl.length() > 0) {
      url.append("/").append(baseUrl);
    }

    url.append("/").append(language).append("/api/mobile/").append(version).append("/");

    return url.toString();
  }

  /**
   * Returns candidate spellings: first the normalized answer and word (lowercase, spaces removed),
   * then every mix of hiragana, katakana and romaji forms of the syllables found in word.
   */
  public static ArrayList buildJapaneseAnswers(String result, String word, List<FCharacterMapping> mappings) {
    ArrayList possibleAnswers = new ArrayList();

    String answer = normalizeText(result).toLowerCase();
    answer = answer.replace(" ", "");
    word = normalizeText(word).toLowerCase();
    word = word.replace(" ", "");

    possibleAnswers.add(answer);
    possibleAnswers.add(word);

    int lastIndex = word.length();

    FCharacterMapping mapping;

    // Keys count matches in order, so the TreeMap keeps syllables in word order for the product;
    // two syllables with three forms each give nine combinations.
    TreeMap<Integer, String[]> matchingCharacters = new TreeMap<>();
    Integer index = 0;

    int i = 0;

    // Greedy longest match: tries word[i, lastIndex) and shrinks lastIndex until a hiragana
    // mapping matches, then continues after the match. If nothing matches at i, lastIndex falls to
    // i and the loop ends, so only the mapped prefix gets alternatives.
    do {
      mapping = null;
      String currentString = word.substring(i, lastIndex);


      for (FCharacterMapping character : mappings) {

        if (currentString.equalsIgnoreCase(character.getHiragana())) {
          mapping = character;
          break;
        }
      }

      if (mapping != null) {
        // Tabs are removed from romaji so the combined candidates compare equal to typed text.
        matchingCharacters.put(index, new String[]{mapping.getHiragana(), mapping.getKatakana(), mapping.getRomaji().replace("\t", "")});
        System.out.println("isJapaneseMatch" + word.substring(i, lastIndex));
        i = lastIndex;
        lastIndex = word.length();
        index++;
      } else {
        lastIndex--;
      }
    } while (i < lastIndex);

    ArrayList<ArrayList<String>> lists = new ArrayList<>();

    for (String[] strArr : matchingCharacters.values()) {
      ArrayList arr = new ArrayList();
      Collections.addAll(arr, strArr);
      lists.add(arr);
    }

    ArrayList product = TextUtils2.cartesianProduct(new ArrayList(), lists);

    for (ArrayList string : (ArrayList<ArrayList>) product) {
      StringBuilder s = new StringBuilder();
      for (String s1 : (ArrayList<String>) string) {
        s.append(s1);
      }
      possibleAnswers.add(s.toString());
    }

    return possibleAnswers;
  }

  public static boolean isNetworkAvailable(Context context) {
    ConnectivityManager cm =
            (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

    NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
    // A network that is still connecting also counts as available.
    return activeNetwork != null &&
            activeNetwork.isConnectedOrConnecting();
  }

  /**
   * Compares answer and expected text word by word and records which diacritics were wrong; on any
   * exception the partly filled result is returned.
   */
  public static DiacriticResult checkDiacritics(String result,
                                                String word) {
    // \p{Z} also covers Unicode separators such as no-break space, which trim() leaves; trim()
    // then removes ASCII control characters and spaces.
    result = result.replaceAll("(^\\p{Z}+|\\p{Z}+$)", "");

    result = result.trim();

    DiacriticResult res = new DiacriticResult();
    Logger2.logFormat("checkDiacritics answer = %s, correct = %1s", result, word);
    try {

      String[] resultWords = result.split(" ");
      String[] correctWords = word.split(" ");

      // Only equal word counts are compared; otherwise res stays as constructed.
      if (resultWords.length == correctWords.length) {

        ArrayList<DiacriticWord> diacriticWords = new ArrayList<>();

        for (int i = 0; i < resultWords.length; i++) {

          ArrayList<Character> diacritics = DiacriticUtils.findIncorrectDiacritics(resultWords[i], correctWords[i]);
          DiacriticWord diacriticWord;
          if (diacritics.size() > 0) {
            res.diacritics.addAll(diacritics);

            // A word with any wrong diacritic is marked false, but the correct spelling is still
            // stored for display.
            diacriticWord = new DiacriticWord(correctWords[i], false);
          } else {
            diacriticWord = new DiacriticWord(correctWords[i], true);
          }
          diacriticWords.add(diacriticWord);
        }

        res.words = diacriticWords;

        if (res.diacritics.size() > 0) {
          Character firstCharacter = res.diacritics.get(0);

          String character = String.valueOf(firstCharacter);
          ArrayList<Character> chars = new ArrayList<>();
          if (word.contains(character)) {
            for (char c : word.toCharArray())
              chars.add(c);
          }

          // Position of the first wrong character in the whole expected text, spaces included; -1
          // when it does not occur.
          res.index = chars.indexOf(character.charAt(0));

        }

      }


    } catch (Exception e) {
      e.printStackTrace();
      Logger2.logException(e);
    }

    return res;
  }


  /**
   * Same as isIgnoredSymbol but also accepts a comma.
   */
  public static boolean isBasicPunctuation(String symbol) {
    for (String s : basicPunctuationWithComma) {
      if (s.equals(symbol)) {
        return true;
      }
    }
    return false;
  }

  public static boolean isIgnoredSymbol(String symbol) {
    for (String s : basicPunctuation) {
      if (s.equals(symbol)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Splits on single spaces, drops tokens that are exactly a basic symbol, and joins a token
   * ending in an apostrophe to the next, e.g. "l' eau ." gives "l'eau".
   */
  public static String stripIgnoredWords(String senq) {

    String[] parts = senq.split(" ");
    StringBuilder sb = new StringBuilder();
    for (String part : parts) {

      if (!isIgnoredSymbol(part)) {
        sb.append(part);
        if (!part.endsWith("'")) sb.append(" ");
      }
    }

    senq = sb.toString().trim();

    // A final apostrophe is dropped, so "dogs'" becomes "dogs".
    if (senq.endsWith("'")) {
      senq = senq.substring(0, senq.length() - 1);
    }

    return senq;
  }

  public static int dpToPx(float dp, DisplayMetrics metrics) {
    // The cast truncates, so 1.5 px becomes 1.
    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
  }


  /**
   * Maps a display name to a language and locale. Multi-word names are matched on the first word
   * only, with a five-word form choosing locale "pt"; single-word names are lowercased.
   */
  public static LanguageModel parseLanguageModel(String language, Resources locale) {
    LanguageModel languageModel = new LanguageModel();

    String[] segments = language.split(" ");

    String localeLanguage = "english";

    if (segments.length > 1) {
      switch (segments[0]) {
        case "Ingl\u00e9s":
          if (segments.length == 5) {
            languageModel.lang = "english";
            languageModel.locale = "pt";
          } else {
            languageModel.lang = "english";
            languageModel.locale = "es";
          }
          break;
        case "Ingl\u00e9s (para hispanohablantes)":
          if (segments.length == 5) {
            languageModel.lang = "english";
            languageModel.locale = "pt";
          } else {
            languageModel.lang = "english";
            languageModel.locale = "es";
          }
          break;
        case "Ingl\u00e9s (para falantes de portugues)":
          languageModel.lang = "english";
          languageModel.locale = "pt";
          break;
        case "\u82f1\u8a9e":
          languageModel.lang = "english";
          languageModel.locale = "ja";
          break;
        case "\u82f1\u8bed":
          languageModel.lang = "english";
          languageModel.locale = "zh";
          break;
        case "\uc601\uc5b4":
          languageModel.lang = "english";
          languageModel.locale = "ko";
          break;
      }
    } else {
      languageModel.lang = segments[0].toLowerCase();
    }

    language = languageModel.lang;
    String[] names = locale.getStringArray(R.array.language_names);
    String[] languages = locale.getStringArray(R.array.language_stems);

    // A lang that already equals a localized name, ignoring case, is returned as is.
    for (String name : names) {
      if (language.equalsIgnoreCase(name)) {
        languageModel.lang = language;
        return languageModel;
      }
    }


    // Otherwise lang is looked up among the stems and replaced by the name at the same index, so
    // both arrays must be parallel; no match leaves "english".
    for (int i = 0; i < languages.length; i++) {
      if (language.equals(languages[i])) {
        localeLanguage = names[i];
        break;
      }
    }
    languageModel.lang = localeLanguage;

    return languageModel;
  }

  public static String capitalize(String word) {
    // Needs a non-empty word; "" throws.
    return word.substring(0, 1).toUpperCase() + word.substring(1);
  }

  public static boolean isPunctuationOnly(String data) {
    // The whole string must be one ASCII punctuation character that is neither a quote, dash or
    // backslash nor an opening mark, e.g. "!" is true, "(" and "!!" are false.
    return  Pattern.matches("\\p{Punct}", data)  &&
            !quotePunctuation.matcher(data).matches() &&
            !openingPunctuation.matcher(data).matches();
  }

  /**
   * Value is in milliseconds: 3725000 gives "1:02:05", 125000 gives "02:05"; hours appear only
   * when non-zero and are not padded.
   */
  public static String formatDuration(long value) {
    final int sec = (int) (value / 1000.0F);
    final int mins = sec / 60;
    final int hour = mins / 60;
    return (hour == 0 ? "" : hour + ":") + String.format(Locale.ENGLISH, "%02d:%02d", mins % 60, sec % 60);
  }

  public static String buildHashKey() {
    String keySha1 = md5Hex("YOUR_KEY_SEED");

    // Hashes the hex digest again and keeps its 16 middle hex digits, from index 8 up to 24.
    return md5Hex(keySha1).substring(8, 24);
  }

  /**
   * Each line containing "-" starts a group numbered from 1 with an empty list, so such a line
   * must come before any content. Content lines fill rows of width group * 4: each 'C' or 'Q' at
   * column j stores the line's 1-based number within the row. For group 1, "CQ  " then "  CQ" give
   * [1, 1, 2, 2].
   */
  public static HashMap parseMarkerMap(InputStream inputStream) throws IOException {
    BufferedReader reader = null;
    HashMap map = new HashMap();
    try {
      reader = new BufferedReader(new InputStreamReader(inputStream));

      String strLine;
      int group = 0, totalRows = 0;

      while ((strLine = reader.readLine()) != null) {
        if (strLine.contains("-")) {
          group++;
          map.put(group, new ArrayList<>());
          continue;
        }

        if (strLine.length() > 0) {
          List<int[]> list = (List<int[]>) map.get(group);
          if (list.size() == 0) {
            list.add(new int[group * 4]);
            totalRows = 0;
          }

          int[] row = list.get(list.size() - 1);

          boolean skip = true;

          // A row with no zero column is full, so the next line starts a new row and numbering
          // restarts at 1.
          for (int column : row) {
            if (column == 0) {
              skip = false;
              break;
            }
          }

          if (skip) {
            row = new int[group * 4];
            list.add(row);
            totalRows = 0;
          }

          totalRows++;

          for (int j = 0; j < strLine.length(); j++) {
            char symbol = strLine.charAt(j);
            if (symbol == 'C' || symbol == 'Q') {
              row[j] = totalRows;
            }
          }
        }
      }
    } finally {
      if (reader != null) {
        reader.close();
      }
      // The stream is closed as well as the reader, so callers must not reuse it.
      if (inputStream != null) {
        inputStream.close();
      }
    }

    return map;
  }

  public static String getPlanTitle(int planType,
                                    String planId,
                                    Integer discount,
                                    boolean isTrial,
                                    Resources resources) {
    String title = "";
    switch (planType) {
      case 0:
      case 3:
        title = resources.getString(R.string.planPermanent).toLowerCase();
        break;
      case 6:
      case 5:
        title = resources.getString(R.string.planCorporate).toLowerCase();
        break;
      case 1:
        if (planId.contains("yearly")) {
          // Discount is in hundredths and is integer-divided, so 2500 gives a "25-" prefix; a null
          // or zero discount leaves just "-" before the plan name.
          title = String.format("%s-%s", discount != null && discount > 0 ? discount / 100 : "", resources.getString(R.string.planYearly).toLowerCase());
        } else {
          title = String.format("%s-%s", discount != null && discount > 0 ? discount / 100 : "", resources.getString(R.string.planMonthly).toLowerCase());
        }
        break;
      case 2:
        if (planId.contains("yearly")) {
          title = String.format("%s-%s", discount != null && discount > 0 ? discount / 100 : "", resources.getString(R.string.planSchoolYearly).toLowerCase());
        } else {
          title = String.format("%s-%s", discount != null && discount > 0 ? discount / 100 : "", resources.getString(R.string.planSchoolMonthly).toLowerCase());
        }
        break;
    }

    // Permanent plans never get the trial suffix
    if (isTrial && planType != 0 && planType != 3) {
      title = String.format("%s-with-trial", title);
    }

    return title;
  }

  public static SpannableStringBuilder highlightMatches(int color, String location, String keyPhrase) {

    SpannableStringBuilder sb = new SpannableStringBuilder(location);

    // Escaping metacharacters makes keyPhrase match literally, e.g. "a.b" does not match "axb".
    Pattern p = Pattern.compile(regexSpecialChars.matcher(keyPhrase).replaceAll("\\\\$0"), Pattern.CASE_INSENSITIVE); //case-insensitive search
    Matcher m = p.matcher(location);

    while (m.find()) {
      // Each occurrence gets its own span; inclusive edges mean text inserted at a span's ends
      // later takes the color too.
      sb.setSpan(new ForegroundColorSpan(color),
              m.start(),
              m.end(),
              Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    }

    return sb;
  }

  /**
   * Checks if refresh token is expired based on error
   */
  public static boolean isRefreshTokenExpired(Throwable error) {
    Logger2.logMessage("isRefreshTokenExpired");
    if (!(error instanceof HttpException)) return false;
    if (((HttpException) error).code() == 426) return false;

    String message = "";
    try {
      // Reads the raw body text; if reading fails the message stays "" and a 400 then gives false.
      message = ((HttpException) error).response().errorBody().string();  // error is the Throwable.

    } catch (IOException e) {
      e.printStackTrace();
    }

    if (((HttpException) error).code() == 400) {

      // Any 400 body containing "expired" counts, without checking which token expired.
      return message.contains("expired")
              || message.contains("invalid-access") && message.contains("The access token provided is invalid")
              || message.contains("invalid-refresh") && message.contains("Invalid refresh token");
    }

    return false;
  }

  /**
   * True when the answer, with spaces removed and after stripDiacritics, equals any of the three
   * forms; only pinyin also has its spaces removed, so simplified and traditional forms with inner
   * spaces cannot match.
   */
  public static boolean isAnswerCorrect(ValidationModel answersModel, String mAnswer) {
    mAnswer = normalizeText(mAnswer).toLowerCase();
    String correctSimplified = normalizeText(answersModel.simpify).toLowerCase();
    String correctTraditional = normalizeText(answersModel.traditioonal).toLowerCase();
    String correctPinyin = normalizeText(answersModel.pinyin).toLowerCase().replace(" ", "");

    String answer = DiacriticUtils.stripDiacritics(mAnswer.replace(" ", ""));

    correctSimplified = DiacriticUtils.stripDiacritics(correctSimplified);
    correctPinyin = DiacriticUtils.stripDiacritics(correctPinyin);
    correctTraditional = DiacriticUtils.stripDiacritics(correctTraditional);

    if (answer.equals(correctSimplified)
            || answer.equals(correctTraditional)
            || answer.equals(correctPinyin)) {

      return true;

    } else {
      return false;
    }
  }

  public static boolean containsExactAnswer(String mAnswer, List<String> possibleCorrectAnswers) {
    mAnswer = normalizeText(mAnswer).toLowerCase();
    mAnswer = mAnswer.replace(" ", "");
    boolean found = false;
    for (String possibleCorrectAnswer : possibleCorrectAnswers) {
      // Candidates are compared as given, so they must already be normalized, lowercase and
      // space-free, as buildJapaneseAnswers produces.
      if (possibleCorrectAnswer.equals(mAnswer)) {
        found = true;
        break;
      }
    }

    return found;
  }

  public static boolean hasAnswerPrefix(String mAnswer, List<String> possibleCorrectAnswers) {
    mAnswer = normalizeText(mAnswer).toLowerCase();
    mAnswer = mAnswer.replace(" ", "");
    boolean found = false;
    for (String possibleCorrectAnswer : possibleCorrectAnswers) {
      // An answer that normalizes to "", such as punctuation alone, is a prefix of every
      // candidate.
      if (possibleCorrectAnswer.startsWith(mAnswer)) {
        found = true;
        break;
      }
    }

    return found;
  }

  /**
   * Unlike isAnswerCorrect no diacritics are stripped, so a tone mark must already match; an empty
   * answer returns true.
   */
  public static boolean isAnswerPrefix(ValidationModel answersModel, String mAnswer) {
    mAnswer = normalizeText(mAnswer).toLowerCase();
    String correctSimplified = normalizeText(answersModel.simpify).toLowerCase();
    String correctTraditional = normalizeText(answersModel.traditioonal).toLowerCase();
    String correctPinyin = normalizeText(answersModel.pinyin).toLowerCase().replace(" ", "");

    String mAnswerTmp = mAnswer.replace(" ", "");

    return correctSimplified.startsWith(mAnswerTmp)
            || correctTraditional.startsWith(mAnswerTmp)
            || correctPinyin.startsWith(mAnswerTmp);
  }

  /**
   * First compares the typed character at index against the three forms; on failure retries
   * against simplified and traditional with diacritics stripped, while pinyin keeps its marks.
   * With normalize set, punctuation is removed first, which shifts later indices.
   */
  public static boolean isCharacterCorrect(ValidationModel answerModel,
                                           char subSequence,
                                           int index,
                                           boolean normalize) {
    boolean isCharacterCorrect = false;

    // Simplified
    String simplified = normalize ? normalizeText(answerModel.simpify).toLowerCase() : answerModel.simpify.toLowerCase();
    String traditional = normalize ? normalizeText(answerModel.traditioonal).toLowerCase() : answerModel.traditioonal.toLowerCase();
    String pinyin = normalize ? normalizeText(answerModel.pinyin).toLowerCase() : answerModel.pinyin.toLowerCase();

    isCharacterCorrect = DiacriticUtils.matchesCharAt(subSequence,
            index,
            simplified,
            traditional,
            pinyin);

    if (!isCharacterCorrect) {
      simplified = DiacriticUtils.stripDiacritics(simplified);
      traditional = DiacriticUtils.stripDiacritics(traditional);
      String data = String.valueOf(subSequence);

      data = DiacriticUtils.stripDiacritics(data);

      // A character that strips to nothing is rejected before charAt(0).
      if (data.isEmpty()) return false;

      char letter = data.charAt(0);
      // Used only for logging, yet index must still lie within correctWord or this throws.
      char correctLetter = answerModel.correctWord.charAt(index);

      // A marked typed character is compared by its stripped letter; an unmarked one is compared
      // unchanged against the stripped forms.
      if (DiacriticUtils.hasDiacritics(String.valueOf(subSequence))) {
        isCharacterCorrect = DiacriticUtils.matchesCharAt(letter,
                index,
                simplified,
                traditional,
                pinyin);
      } else {
        if (DiacriticUtils.hasDiacritics(String.valueOf(correctLetter)))
          Logger2.logFormat("Correct letter = %s, hasDiacritics = true", correctLetter);
        else Logger2.logFormat("Correct letter = %s, hasDiacritics = false", correctLetter);

        isCharacterCorrect = DiacriticUtils.matchesCharAt(subSequence,
                index,
                simplified,
                traditional,
                pinyin);
      }
    }

    return isCharacterCorrect;
  }

  /**
   * Accepts an exact match against normalized pinyin at index, otherwise compares with the
   * stripped pinyin; the typed character is stripped only when correctWord has diacritics. Both
   * checks guard index against the string length.
   */
  public static boolean isPinyinCharCorrect(ValidationModel answerModel,
                                            char subSequence,
                                            int index) {
    boolean isCharacterCorrect = false;

    String pinyin = normalizeText(answerModel.pinyin).toLowerCase();
    String correctWord = answerModel.correctWord;
    boolean hasDiacritics = DiacriticUtils.hasDiacritics(correctWord);
    // Throws if the stripped character is empty.
    char lowerCase = DiacriticUtils.stripDiacritics(String.valueOf(subSequence)).charAt(0);

    if (index < pinyin.length() && subSequence == pinyin.charAt(index)) {
      isCharacterCorrect = true;
    } else if (index < DiacriticUtils.stripDiacritics(pinyin).length()
            && (hasDiacritics ? lowerCase : subSequence) == DiacriticUtils.stripDiacritics(pinyin).charAt(index)) {
      isCharacterCorrect = true;
    }

    return isCharacterCorrect;
  }
}
