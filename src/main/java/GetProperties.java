/*
 * Loads the key/value file jgrepper.properties once, at construction, into a Properties table and
 * exposes each stored setting through its own getter, which returns the stored string or a fixed
 * default. The settings fall into groups: font name and size, twenty-slot lists of file names,
 * folder paths and expressions (a recent list plus lists B and C), an AND/OR value and several
 * search option values. Every getter reads the shared prop field and none writes it, so after the
 * constructor returns they can be called in any order. Load failures are shown through ErrorDialog
 * instead of being thrown, and the getters then fall back on their defaults.
 */
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Properties;

import javax.swing.JFrame;

/**
 * A read-only view of the settings: nothing in this class writes the file back, so values reflect
 * the file as it was when the instance was built, and a new instance is needed to see later
 * changes on disk.
 */
class GetProperties {
  /**
   * Assigned before the file is opened, so it is non-null even when loading fails. Getters then
   * see an empty or partly filled table and return their defaults instead of throwing.
   */
  Properties prop;
  /**
   * Opening or parsing problems never escape the constructor. They are caught, turned into
   * stack-trace text and passed to an ErrorDialog, and construction completes normally.
   */
  GetProperties() {
    try {
      prop = new Properties();
      // The relative name resolves against the process working directory, so the file is found
      // only when the program is started from the folder that holds it. Try-with-resources closes
      // the stream even when load throws.
      try (FileInputStream in = new FileInputStream("jgrepper.properties")) {
        prop.load(in);
      }
    }
    catch (FileNotFoundException fe) {
      //プロパティファイルが存在しない
      StringWriter sw = new StringWriter();
      // The stack trace is captured into a string so its full text can be handed to the dialog.
      // The exception is swallowed at this point, not rethrown.
      PrintWriter pw = new PrintWriter(sw);
      fe.printStackTrace(pw);
      // A new JFrame, created only for this call and never shown here, is passed as the dialog's
      // owner. A missing file lands in this branch.
      new ErrorDialog(new JFrame(), sw.toString());
    }
    catch (Exception e) {
      StringWriter sw = new StringWriter();
      PrintWriter pw = new PrintWriter(sw);
      e.printStackTrace(pw);
      new ErrorDialog(new JFrame(), sw.toString());
    }
  }

  //フォント名を返す
  public String getFontName() {
    // The fallback is a full-width Japanese font name literal. It is returned unchanged whenever
    // the key is absent, including when the file could not be loaded.
    return prop.getProperty("jgrepper.opt00_fontname", "ＭＳ ゴシック");
  }

  //フォントサイズを返す
  public String getFontSize() {
    // The size is returned as text, not as a number, and no check is made here. A non-numeric
    // value in the file passes through as is, so any caller that parses it must handle the
    // failure.
    return prop.getProperty("jgrepper.opt00_fontsize", "12");
  }

  //最近使用したファイル名1を返す
  public String getFileName1() {
    // Slots use two-digit zero-padded key suffixes while method names are unpadded: getFileName1
    // reads filename01, and getFileName10 reads filename10. The empty-string default makes an
    // unset slot look the same as one saved with an empty value.
    return prop.getProperty("jgrepper.filename01", "");
  }

  //最近使用したファイル名2を返す
  public String getFileName2() {
    return prop.getProperty("jgrepper.filename02", "");
  }

  //最近使用したファイル名3を返す
  public String getFileName3() {
    return prop.getProperty("jgrepper.filename03", "");
  }

  //最近使用したファイル名4を返す
  public String getFileName4() {
    return prop.getProperty("jgrepper.filename04", "");
  }

  //最近使用したファイル名5を返す
  public String getFileName5() {
    return prop.getProperty("jgrepper.filename05", "");
  }

  //最近使用したファイル名6を返す
  public String getFileName6() {
    return prop.getProperty("jgrepper.filename06", "");
  }

  //最近使用したファイル名7を返す
  public String getFileName7() {
    return prop.getProperty("jgrepper.filename07", "");
  }

  //最近使用したファイル名8を返す
  public String getFileName8() {
    return prop.getProperty("jgrepper.filename08", "");
  }

  //最近使用したファイル名9を返す
  public String getFileName9() {
    return prop.getProperty("jgrepper.filename09", "");
  }

  //最近使用したファイル名10を返す
  public String getFileName10() {
    return prop.getProperty("jgrepper.filename10", "");
  }

  //最近使用したファイル名11を返す
  public String getFileName11() {
    return prop.getProperty("jgrepper.filename11", "");
  }

  //最近使用したファイル名12を返す
  public String getFileName12() {
    return prop.getProperty("jgrepper.filename12", "");
  }

  //最近使用したファイル名13を返す
  public String getFileName13() {
    return prop.getProperty("jgrepper.filename13", "");
  }

  //最近使用したファイル名14を返す
  public String getFileName14() {
    return prop.getProperty("jgrepper.filename14", "");
  }

  //最近使用したファイル名15を返す
  public String getFileName15() {
    return prop.getProperty("jgrepper.filename15", "");
  }

  //最近使用したファイル名16を返す
  public String getFileName16() {
    return prop.getProperty("jgrepper.filename16", "");
  }

  //最近使用したファイル名17を返す
  public String getFileName17() {
    return prop.getProperty("jgrepper.filename17", "");
  }

  //最近使用したファイル名18を返す
  public String getFileName18() {
    return prop.getProperty("jgrepper.filename18", "");
  }

  //最近使用したファイル名19を返す
  public String getFileName19() {
    return prop.getProperty("jgrepper.filename19", "");
  }

  //最近使用したファイル名20を返す
  public String getFileName20() {
    return prop.getProperty("jgrepper.filename20", "");
  }

  //最近使用したフォルダパス1を返す
  public String getFolderPath1() {
    // The same twenty-slot pattern as the file names, under the folderpath prefix. For example,
    // getFolderPath7 reads folderpath07, and a missing key yields the empty string.
    return prop.getProperty("jgrepper.folderpath01", "");
  }

  //最近使用したフォルダパス2を返す
  public String getFolderPath2() {
    return prop.getProperty("jgrepper.folderpath02", "");
  }

  //最近使用したフォルダパス3を返す
  public String getFolderPath3() {
    return prop.getProperty("jgrepper.folderpath03", "");
  }

  //最近使用したフォルダパス4を返す
  public String getFolderPath4() {
    return prop.getProperty("jgrepper.folderpath04", "");
  }

  //最近使用したフォルダパス5を返す
  public String getFolderPath5() {
    return prop.getProperty("jgrepper.folderpath05", "");
  }

  //最近使用したフォルダパス6を返す
  public String getFolderPath6() {
    return prop.getProperty("jgrepper.folderpath06", "");
  }

  //最近使用したフォルダパス7を返す
  public String getFolderPath7() {
    return prop.getProperty("jgrepper.folderpath07", "");
  }

  //最近使用したフォルダパス8を返す
  public String getFolderPath8() {
    return prop.getProperty("jgrepper.folderpath08", "");
  }

  //最近使用したフォルダパス9を返す
  public String getFolderPath9() {
    return prop.getProperty("jgrepper.folderpath09", "");
  }

  //最近使用したフォルダパス10を返す
  public String getFolderPath10() {
    return prop.getProperty("jgrepper.folderpath10", "");
  }

  //最近使用したフォルダパス11を返す
  public String getFolderPath11() {
    return prop.getProperty("jgrepper.folderpath11", "");
  }

  //最近使用したフォルダパス12を返す
  public String getFolderPath12() {
    return prop.getProperty("jgrepper.folderpath12", "");
  }

  //最近使用したフォルダパス13を返す
  public String getFolderPath13() {
    return prop.getProperty("jgrepper.folderpath13", "");
  }

  //最近使用したフォルダパス14を返す
  public String getFolderPath14() {
    return prop.getProperty("jgrepper.folderpath14", "");
  }

  //最近使用したフォルダパス15を返す
  public String getFolderPath15() {
    return prop.getProperty("jgrepper.folderpath15", "");
  }

  //最近使用したフォルダパス16を返す
  public String getFolderPath16() {
    return prop.getProperty("jgrepper.folderpath16", "");
  }

  //最近使用したフォルダパス17を返す
  public String getFolderPath17() {
    return prop.getProperty("jgrepper.folderpath17", "");
  }

  //最近使用したフォルダパス18を返す
  public String getFolderPath18() {
    return prop.getProperty("jgrepper.folderpath18", "");
  }

  //最近使用したフォルダパス19を返す
  public String getFolderPath19() {
    return prop.getProperty("jgrepper.folderpath19", "");
  }

  //最近使用したフォルダパス20を返す
  public String getFolderPath20() {
    return prop.getProperty("jgrepper.folderpath20", "");
  }

  //最近使用した正規表現・式リスト1を返す
  public String getRegEx1() {
    // The unprefixed regex01 to regex20 keys form the recent list. Lists B and C use the regexb
    // and regexc prefixes, so the three lists never share a key.
    return prop.getProperty("jgrepper.regex01", "");
  }

  //最近使用した正規表現・式リスト2を返す
  public String getRegEx2() {
    return prop.getProperty("jgrepper.regex02", "");
  }

  //最近使用した正規表現・式リスト3を返す
  public String getRegEx3() {
    return prop.getProperty("jgrepper.regex03", "");
  }

  //最近使用した正規表現・式リスト4を返す
  public String getRegEx4() {
    return prop.getProperty("jgrepper.regex04", "");
  }

  //最近使用した正規表現・式リスト5を返す
  public String getRegEx5() {
    return prop.getProperty("jgrepper.regex05", "");
  }

  //最近使用した正規表現・式リスト6を返す
  public String getRegEx6() {
    return prop.getProperty("jgrepper.regex06", "");
  }

  //最近使用した正規表現・式リスト7を返す
  public String getRegEx7() {
    return prop.getProperty("jgrepper.regex07", "");
  }

  //最近使用した正規表現・式リスト8を返す
  public String getRegEx8() {
    return prop.getProperty("jgrepper.regex08", "");
  }

  //最近使用した正規表現・式リスト9を返す
  public String getRegEx9() {
    return prop.getProperty("jgrepper.regex09", "");
  }

  //最近使用した正規表現・式リスト10を返す
  public String getRegEx10() {
    return prop.getProperty("jgrepper.regex10", "");
  }

  //最近使用した正規表現・式リスト11を返す
  public String getRegEx11() {
    return prop.getProperty("jgrepper.regex11", "");
  }

  //最近使用した正規表現・式リスト12を返す
  public String getRegEx12() {
    return prop.getProperty("jgrepper.regex12", "");
  }

  //最近使用した正規表現・式リスト13を返す
  public String getRegEx13() {
    return prop.getProperty("jgrepper.regex13", "");
  }

  //最近使用した正規表現・式リスト14を返す
  public String getRegEx14() {
    return prop.getProperty("jgrepper.regex14", "");
  }

  //最近使用した正規表現・式リスト15を返す
  public String getRegEx15() {
    return prop.getProperty("jgrepper.regex15", "");
  }

  //最近使用した正規表現・式リスト16を返す
  public String getRegEx16() {
    return prop.getProperty("jgrepper.regex16", "");
  }

  //最近使用した正規表現・式リスト17を返す
  public String getRegEx17() {
    return prop.getProperty("jgrepper.regex17", "");
  }

  //最近使用した正規表現・式リスト18を返す
  public String getRegEx18() {
    return prop.getProperty("jgrepper.regex18", "");
  }

  //最近使用した正規表現・式リスト19を返す
  public String getRegEx19() {
    return prop.getProperty("jgrepper.regex19", "");
  }

  //最近使用した正規表現・式リスト20を返す
  public String getRegEx20() {
    return prop.getProperty("jgrepper.regex20", "");
  }

  //登録した正規表現・式リストBの1を返す
  public String getRegExB1() {
    // List B, keys regexb01 to regexb20. Each getter is a separate lookup with no link between
    // slots, so a gap such as an empty slot 3 between filled slots 2 and 4 is returned as is.
    return prop.getProperty("jgrepper.regexb01", "");
  }

  //登録した正規表現・式リストBの2を返す
  public String getRegExB2() {
    return prop.getProperty("jgrepper.regexb02", "");
  }

  //登録した正規表現・式リストBの3を返す
  public String getRegExB3() {
    return prop.getProperty("jgrepper.regexb03", "");
  }

  //登録した正規表現・式リストBの4を返す
  public String getRegExB4() {
    return prop.getProperty("jgrepper.regexb04", "");
  }

  //登録した正規表現・式リストBの5を返す
  public String getRegExB5() {
    return prop.getProperty("jgrepper.regexb05", "");
  }

  //登録した正規表現・式リストBの6を返す
  public String getRegExB6() {
    return prop.getProperty("jgrepper.regexb06", "");
  }

  //登録した正規表現・式リストBの7を返す
  public String getRegExB7() {
    return prop.getProperty("jgrepper.regexb07", "");
  }

  //登録した正規表現・式リストBの8を返す
  public String getRegExB8() {
    return prop.getProperty("jgrepper.regexb08", "");
  }

  //登録した正規表現・式リストBの9を返す
  public String getRegExB9() {
    return prop.getProperty("jgrepper.regexb09", "");
  }

  //登録した正規表現・式リストBの10を返す
  public String getRegExB10() {
    return prop.getProperty("jgrepper.regexb10", "");
  }

  //登録した正規表現・式リストBの11を返す
  public String getRegExB11() {
    return prop.getProperty("jgrepper.regexb11", "");
  }

  //登録した正規表現・式リストBの12を返す
  public String getRegExB12() {
    return prop.getProperty("jgrepper.regexb12", "");
  }

  //登録した正規表現・式リストBの13を返す
  public String getRegExB13() {
    return prop.getProperty("jgrepper.regexb13", "");
  }

  //登録した正規表現・式リストBの14を返す
  public String getRegExB14() {
    return prop.getProperty("jgrepper.regexb14", "");
  }

  //登録した正規表現・式リストBの15を返す
  public String getRegExB15() {
    return prop.getProperty("jgrepper.regexb15", "");
  }

  //登録した正規表現・式リストBの16を返す
  public String getRegExB16() {
    return prop.getProperty("jgrepper.regexb16", "");
  }

  //登録した正規表現・式リストBの17を返す
  public String getRegExB17() {
    return prop.getProperty("jgrepper.regexb17", "");
  }

  //登録した正規表現・式リストBの18を返す
  public String getRegExB18() {
    return prop.getProperty("jgrepper.regexb18", "");
  }

  //登録した正規表現・式リストBの19を返す
  public String getRegExB19() {
    return prop.getProperty("jgrepper.regexb19", "");
  }

  //登録した正規表現・式リストBの20を返す
  public String getRegExB20() {
    return prop.getProperty("jgrepper.regexb20", "");
  }

  //登録した正規表現・式リストCの1を返す
  public String getRegExC1() {
    // List C, keys regexc01 to regexc20, with the same empty-string default and zero-padded
    // suffixes as the other lists.
    return prop.getProperty("jgrepper.regexc01", "");
  }

  //登録した正規表現・式リストCの2を返す
  public String getRegExC2() {
    return prop.getProperty("jgrepper.regexc02", "");
  }

  //登録した正規表現・式リストCの3を返す
  public String getRegExC3() {
    return prop.getProperty("jgrepper.regexc03", "");
  }

  //登録した正規表現・式リストCの4を返す
  public String getRegExC4() {
    return prop.getProperty("jgrepper.regexc04", "");
  }

  //登録した正規表現・式リストCの5を返す
  public String getRegExC5() {
    return prop.getProperty("jgrepper.regexc05", "");
  }

  //登録した正規表現・式リストCの6を返す
  public String getRegExC6() {
    return prop.getProperty("jgrepper.regexc06", "");
  }

  //登録した正規表現・式リストCの7を返す
  public String getRegExC7() {
    return prop.getProperty("jgrepper.regexc07", "");
  }

  //登録した正規表現・式リストCの8を返す
  public String getRegExC8() {
    return prop.getProperty("jgrepper.regexc08", "");
  }

  //登録した正規表現・式リストCの9を返す
  public String getRegExC9() {
    return prop.getProperty("jgrepper.regexc09", "");
  }

  //登録した正規表現・式リストCの10を返す
  public String getRegExC10() {
    return prop.getProperty("jgrepper.regexc10", "");
  }

  //登録した正規表現・式リストCの11を返す
  public String getRegExC11() {
    return prop.getProperty("jgrepper.regexc11", "");
  }

  //登録した正規表現・式リストCの12を返す
  public String getRegExC12() {
    return prop.getProperty("jgrepper.regexc12", "");
  }

  //登録した正規表現・式リストCの13を返す
  public String getRegExC13() {
    return prop.getProperty("jgrepper.regexc13", "");
  }

  //登録した正規表現・式リストCの14を返す
  public String getRegExC14() {
    return prop.getProperty("jgrepper.regexc14", "");
  }

  //登録した正規表現・式リストCの15を返す
  public String getRegExC15() {
    return prop.getProperty("jgrepper.regexc15", "");
  }

  //登録した正規表現・式リストCの16を返す
  public String getRegExC16() {
    return prop.getProperty("jgrepper.regexc16", "");
  }

  //登録した正規表現・式リストCの17を返す
  public String getRegExC17() {
    return prop.getProperty("jgrepper.regexc17", "");
  }

  //登録した正規表現・式リストCの18を返す
  public String getRegExC18() {
    return prop.getProperty("jgrepper.regexc18", "");
  }

  //登録した正規表現・式リストCの19を返す
  public String getRegExC19() {
    return prop.getProperty("jgrepper.regexc19", "");
  }

  //登録した正規表現・式リストCの20を返す
  public String getRegExC20() {
    return prop.getProperty("jgrepper.regexc20", "");
  }

  //正規表現・式のAND/OR指定の前回値を返す
  public String getRegExAndOr() {
    // The default is the string "0", not a boolean or int, so callers compare or parse text.
    // Values other than those expected are not rejected here.
    return prop.getProperty("jgrepper.regexandor", "0");
  }

  //前回使用したフォルダ検索の結果の整形[サブフォルダも含める]を返す
  public String getSubFolder() {
    // Search options share the opt01_ key prefix, and the font settings use opt00_. Like the other
    // options, this one defaults to the string "0" when the key is absent.
    return prop.getProperty("jgrepper.opt01_subfolder", "0");
  }

  //前回使用したフォルダ検索の結果の整形[アーカイブも含める]を返す
  public String getArchive() {
    return prop.getProperty("jgrepper.opt01_archive", "0");
  }

  //前回使用したエンコードタイプを返す
  public String getEncode() {
    // The default is a Japanese label meaning automatic detection rather than a Java charset name.
    // It would need separate handling before any Charset lookup.
    return prop.getProperty("jgrepper.opt01_encode", "自動判別");
  }

  //前回使用した大文字/小文字を区別する を返す
  public String getCaseSensitive() {
    // This getter reads the key opt01_caseinsensitive, so the key in the file must be spelled that
    // way for the stored value to be returned. Otherwise the default "0" is used.
    return prop.getProperty("jgrepper.opt01_caseinsensitive", "0");
  }

  //前回使用した前後にホワイトスペースがあるon/offを返す
  public String getTrim() {
    // Reads opt01_trim with the same string "0" default used by the other option getters.
    return prop.getProperty("jgrepper.opt01_trim", "0");
  }

  //前回使用したテキスト整形on/offを返す
  public String getTextFormat() {
    // Reads opt01_textformat, the last of the opt01_ option keys, again falling back on "0" when
    // it is absent or the file failed to load.
    return prop.getProperty("jgrepper.opt01_textformat", "0");
  }

}
