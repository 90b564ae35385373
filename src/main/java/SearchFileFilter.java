/*
 * Filters file names against wildcard patterns, accepting a name that fully matches any pattern.
 * An empty pattern accepts every name. Patterns are copied when constructed and compiled on every
 * call, ignoring case on Windows.
 */
import java.io.File;
import java.io.FilenameFilter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class SearchFileFilter implements FilenameFilter {
  private String[] sfxes = null;

  //コンストラクタ
  public SearchFileFilter(String[] suffixes) {
    sfxes = new String[suffixes.length];
    System.arraycopy(suffixes, 0, sfxes, 0, suffixes.length);
  }

  @Override
  public boolean accept(File dir, String filename) {
    for (int i = 0; i < sfxes.length; i++) {
      //空のパターンなら全てのファイルを受け入れる
      if ( sfxes[i].length() == 0) {
        return true;
      }
      //正規表現パターンに変換する
      String compregex = sfxes[i].replace(".", "\\.").replace("*", ".*");
      Pattern p = null;
      //環境により大文字・小文字を区別する。WINDOWSなら
      if (System.getProperty("os.name").toUpperCase().startsWith("WINDOWS")) {
        //大文字と小文字は区別しない。
        p = Pattern.compile(compregex, Pattern.CASE_INSENSITIVE);
      }
      else {
        p = Pattern.compile(compregex);
      }
      Matcher m = p.matcher(filename);
      if (m.matches()) {
        return true;
      }
    }
    // Reached when no pattern matched, including an empty pattern array.
    return false;
  } //accept()
}
