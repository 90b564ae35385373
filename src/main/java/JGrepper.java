/*
 * Builds the main window of a file search tool and runs its searches. A background thread counts
 * the candidate files, then walks the chosen folder. It tests each line, cell, paragraph or slide
 * line of text files, Office 97/2007 files, PDFs and one-level ZIP entries against up to three
 * regular expressions joined by AND or OR, and shows one accumulated StringBuffer in a
 * JEditorPane. All settings and twenty-entry histories sit in one shared CommonProperties object,
 * loaded by InitSet before any panel is built and saved by OnExit. The threadEndFlg field carries
 * cancellation to every walking loop.
 */
import java.awt.AlphaComposite;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Insets;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.Rectangle;
import java.awt.SplashScreen;
import java.awt.SystemTray;
import java.awt.Toolkit;
import java.awt.TrayIcon;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.URL;
import java.util.Enumeration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.ProgressMonitor;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.ExpandVetoException;
import javax.swing.tree.TreePath;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.util.PDFTextStripper;
import org.apache.poi.hslf.model.Notes;
import org.apache.poi.hslf.model.Slide;
import org.apache.poi.hslf.model.TextRun;
import org.apache.poi.hslf.usermodel.SlideShow;
import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFComment;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.hwpf.HWPFDocument;
import org.apache.poi.hwpf.usermodel.Paragraph;
import org.apache.poi.hwpf.usermodel.Range;
import org.apache.poi.hwpf.usermodel.Section;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFComment;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.tools.zip.ZipEntry;
import org.apache.tools.zip.ZipFile;
import org.mozilla.universalchardet.UniversalDetector;

//メイン画面・メイン処理

//メイン画面の処理を定義するクラス
class JGrepper extends JFrame
        implements ActionListener, HyperlinkListener, WindowListener, TreeSelectionListener, TreeWillExpandListener {

    private String TITLE = "JGrepper Ver 1.8.0";
    /**
     * Only InitSet reads from this object. Everything after startup goes through commonProperties,
     * so a value read here is visible to the rest of the class only once InitSet has copied it
     * across.
     */
    private GetProperties properties;          //外部ファイルからプロパティ値を取得するクラス
    /**
     * The single settings store for the whole window. InitSet fills it; the menu, status bar and
     * panel builders read it; actionPerformed writes the checkbox and radio codes ("1" on, "0"
     * off) into it; the readers bump its find counter; OnExit hands it to SetProperties. The same
     * instance is passed to FormRange and FormCond.
     */
    private CommonProperties commonProperties; //共通プロパティ用クラス
    /**
     * Left part of the status area. It shows only the current output-format label, set by
     * InitStatusBar and by the three format branches of actionPerformed.
     */
    private JLabel statusBar;                  //ステータスバー
    /**
     * Takes the rest of the status area. It shows the running file count, the file currently being
     * searched, and the final completed or cancelled message.
     */
    private JLabel statusBar2;                 //ステータスバー２
    /**
     * Selecting a node writes its folder path into jcboFolder through valueChanged, and expanding
     * a node refills its children through treeWillExpand.
     */
    private JTree treeArea;                    //ツリー表示領域
    private JSplitPane splitArea;              //スプリットパネル
    /**
     * OnSearch creates a new one for every run with range 0 to 100. The worker thread sets its
     * note and percentage and polls isCanceled to stop the walk.
     */
    private ProgressMonitor progressMonitor;   //プログレスモニタ
    /**
     * Number of filtered files already handed to a reader in this search. OnSearch resets it to 0,
     * and searchStart and searchNext raise it by one per file.
     */
    private long progressCnt;                  //プログレスモニタで使用するカウンタ
    /**
     * Total returned by getFileNum and used as the divisor for the percentage: 3 files done of 12
     * gives 3 * 100 / 12 = 25.
     */
    private long progressMax;                  //プログレスモニタで使用する最大数
    /**
     * Reset to 0 by each OnSearch and set to 1 when the monitor reports cancel. The worker checks
     * it between the count and search phases and after every file and folder entry, and the final
     * status message depends on it.
     */
    private int threadEndFlg;                  //0:終了しない 1:強制終了(ユーザー操作)
    /**
     * The model the tree was created with. treeWillExpand and OnReload call reload on it after
     * changing nodes so the view is redrawn.
     */
    private DefaultTreeModel treeModel;        //ツリーモデル
    /**
     * The same node object for the whole session: makeRoot with mode 0 clears and refills it in
     * place, so the model built around it in InitTreeArea stays valid.
     */
    private DefaultMutableTreeNode root;       //ルートノード

    //検索範囲指定パネル
    private JLabel jlblFile;                //検索するファイル（ラベル）
    /**
     * Editable. Its text is split at ';' into several file-name patterns for SearchFileFilter, so
     * "*.txt;*.csv" yields the two entries "*.txt" and "*.csv".
     */
    private JComboBox jcboFile;             //検索するファイル（コンボボックス）
    private JButton jbtnFileRef;            //検索するファイル　ボタン　範囲指定
    private JButton jbtnFileClr;            //検索するファイル　ボタン　履歴クリア
    private JLabel jlblFolder;              //検索するフォルダ（ラベル）
    /**
     * Editable. It is filled from history, from a tree selection, or from the first command-line
     * argument, and OnSearch refuses to start while its text is null or blank.
     */
    private JComboBox jcboFolder;           //検索するフォルダ（コンボボックス）
    private JButton jbtnFolderClr;          //検索フォルダ　ボタン　履歴クリア
    /**
     * Consulted only when walking the chosen folder. With it cleared, subfolders are neither
     * counted nor searched.
     */
    private JCheckBox jchkSubFolder;        //サブフォルダも検索するか（チェックボックス）
    /**
     * When set, .zip files are opened and their entries searched one level deep. When cleared, a
     * .zip file is searched as if it were text.
     */
    private JCheckBox jchkArchive;          //zipの中身も検索するか（チェックボックス）

    private JLabel jlblEnc;                 //文字コードセットの配置
    /**
     * The display labels double as keys. resultFormat and the format-2 header in searchStart
     * compare getSelectedItem() with these exact strings, so renaming an item in InitPanelArea
     * without changing those comparisons changes how files are decoded.
     */
    private JComboBox jcboEnc;              //文字コードセット

    //条件指定パネル
    private JLabel jlblRegEx;             //検索する文字列（ラベル）
    /**
     * First of three patterns. A null or empty selection means the pattern is unused: it counts as
     * satisfied under AND and never matches under OR.
     */
    private JComboBox jcboRegEx;          //検索する文字列（コンボボックス）
    private JButton jbtnRegEx;            //検索する文字列　ボタン　正規表現入力

    /**
     * Second pattern, handled exactly like jcboRegEx. When it and the first pattern both match a
     * text line, format 2 reports the position of the first pattern's match.
     */
    private JComboBox jcboRegExB;          //検索する文字列B（コンボボックス）
    private JButton jbtnRegExB;            //検索する文字列B　ボタン　正規表現入力

    /**
     * Third pattern, handled like the other two and ranked last when a match position is chosen
     * for format 2.
     */
    private JComboBox jcboRegExC;          //検索する文字列C（コンボボックス）
    private JButton jbtnRegExC;            //検索する文字列C　ボタン　正規表現入力

    /**
     * Selected means AND: a line or cell is reported only when every non-empty pattern finds a
     * match in it.
     */
    private JRadioButton jrdoAnd;           //すべて一致
    /**
     * Selected means OR: a line or cell is reported when at least one non-empty pattern finds a
     * match in it.
     */
    private JRadioButton jrdoOr;            //いずれか一致

    private JLabel jlblSearchOpt;
    /**
     * The readers consult this checkbox and jchkTrim directly on the component each time they
     * compile or apply a pattern, not the stored codes in commonProperties.
     */
    private JCheckBox jchkCaseSensitive;
    /**
     * When checked, leading and trailing whitespace is removed before matching, so an anchored
     * pattern such as ^abc also matches an indented line. The output still shows the line as read.
     */
    private JCheckBox jchkTrim;

    private JButton jbtnSearchStart;        //検索開始　ボタン

    //検索結果表示領域
    private JEditorPane jtxtResult;

    /**
     * Set by taskTrayMenu when the tray icon is created. Every path that removes the icon sets it
     * back to null, and OnTray does nothing while it is non-null.
     */
    private TrayIcon trayIcon = null;

    //コンストラクタ
    JGrepper(String args[]) {

        // The initialisation order after the look and feel matters. makeRoot builds the drive tree
        // first. InitSet must fill commonProperties before the menu, status bar and panels read
        // from it. splitArea must exist before InitTreeArea and InitPanelArea place their halves
        // in it.
        String lnfName = "com.sun.java.swing.plaf.windows.WindowsLookAndFeel"; //Windowsの外観

        try {
            //Look&Feelの設定
            UIManager.setLookAndFeel(lnfName);
            //GUIのルートコンポーネントを更新
            SwingUtilities.updateComponentTreeUI(this);
        } catch (Exception except) {
            //OS標準のユーザーインターフェースが設定できなかった場合
            StringWriter sw = new StringWriter();
            // A failure here is reported but is not fatal; construction continues with whatever
            // look and feel is already active.
            except.printStackTrace(new PrintWriter(sw));
            new ErrorDialog(new JFrame(), sw.toString());
        }

        //フレームのタイトルを設定
        setTitle(TITLE);

        //必要な変数の初期化とルートノードの作成
        root = makeRoot("", 1);

        //プロパティファイルから設定値を読み込み、共通プロパティに設定。
        InitSet();

        //splitAreaインスタンス化
        splitArea = new JSplitPane();

        //メニューバーの初期化
        InitMenuBar();

        //ツールバーの初期化
        InitToolBar();

        //ステータスバー初期化
        InitStatusBar();

        //ツリー領域の初期化
        InitTreeArea();

        //パネル領域の初期化
        InitPanelArea();

        //コンテントペインへの配置
        getContentPane().add(splitArea, BorderLayout.CENTER);

        //イベントを設定する
        jbtnFileRef.setActionCommand("FileRefClick");          //検索するファイル ボタン
        // Listeners are attached only here, after InitPanelArea has created every control, so none
        // of these fields is null. Each action command string must match a branch in
        // actionPerformed; an unmatched one is only printed.
        jbtnFileRef.addActionListener(this);
        jbtnFileClr.setActionCommand("FileClrClick");          //検索するファイル ボタン
        jbtnFileClr.addActionListener(this);
        jbtnFolderClr.setActionCommand("FolderClrClick");      //検索フォルダ ボタン
        jbtnFolderClr.addActionListener(this);
        jbtnRegEx.setActionCommand("RegExClick");              //検索する文字列 ボタン
        jbtnRegEx.addActionListener(this);
        jbtnRegExB.setActionCommand("RegExBClick");            //検索する文字列B ボタン
        jbtnRegExB.addActionListener(this);
        jbtnRegExC.setActionCommand("RegExCClick");            //検索する文字列C ボタン
        jbtnRegExC.addActionListener(this);
        jrdoAnd.setActionCommand("RegExAndClick");             //すべて一致
        jrdoAnd.addActionListener(this);
        jrdoOr.setActionCommand("RegExOrClick");               //いずれか一致
        jrdoOr.addActionListener(this);
        jchkSubFolder.setActionCommand("SubFolderClick");      //サブフォルダも検索　チェックボックス
        jchkSubFolder.addActionListener(this);
        jchkArchive.setActionCommand("ArchiveClick");          //zipの中身も検索する チェックボックス
        jchkArchive.addActionListener(this);
        jchkCaseSensitive.setActionCommand("CaseSensitiveClick");  //大文字と小文字を区別する
        jchkCaseSensitive.addActionListener(this);
        jchkTrim.setActionCommand("TrimClick");                //行頭と行末の空白を無視する
        jchkTrim.addActionListener(this);
        jbtnSearchStart.setActionCommand("SearchStartClick");  //検索開始 ボタン
        jbtnSearchStart.addActionListener(this);

        jtxtResult.addHyperlinkListener(this);
        // The frame listens to its own window events, so closing the window leads, through dispose
        // and windowClosed, to OnExit and the settings save.
        addWindowListener(this);

        // A first command-line argument preselects the search folder. Because the combo is
        // editable, the text is shown even when it is not in the history list.
        if (args != null && args.length > 0) jcboFolder.setSelectedItem(args[0]);

        //パックして画面の中央に配置
        pack();
        // Centres the packed frame on its screen's bounds: a 1920x1080 screen and an 800x700 frame
        // give the origin ((1920-800)/2, (1080-700)/2) = (560, 190).
        Rectangle screenRect = (getGraphicsConfiguration()).getBounds();
        setLocation(
                (screenRect.width - getSize().width) / 2,
                (screenRect.height - getSize().height) / 2
        );

        //画面を表示する
        setVisible(true);
    }

    //初期化処理
    void InitSet() {
        // Everything in this block feeds commonProperties. The constructor calls the menu, status
        // bar and panel builders after this method, and they read these values, so it must run
        // first.
        try {
            String[] fileName1;
            String[] folderPath1;
            String[] regEx1;
            String[] regExB1;
            String[] regExC1;

            // Twenty slots per history, one for each numbered getter below; historyUpdate also
            // writes arrays of exactly twenty.
            fileName1 = new String[20];
            folderPath1 = new String[20];
            regEx1 = new String[20];
            regExB1 = new String[20];
            regExC1 = new String[20];

            // A relative name, resolved against the process working directory. An empty file is
            // created when it is absent, before GetProperties is constructed.
            File myFile = new File("jgrepper.properties");

            //プロパティファイルの存在確認
            if (!myFile.exists()) {
                //ファイルが存在しない場合は、ファイルを作成する
                myFile.createNewFile();
            }

            //プロパティファイルからプロパティ値を読み込み、設定する
            properties = new GetProperties();

            //共通プロパティ初期化
            commonProperties = new CommonProperties();
            //共通プロパティクリア
            commonProperties.clear();

            commonProperties.setFontName(properties.getFontName()); //フォント名
            commonProperties.setFontSize(properties.getFontSize()); //フォントサイズ

            //検索するファイルの配列に代入
            fileName1[0] = properties.getFileName1();
            // Slot 0 holds the newest entry because historyUpdate always writes the current
            // selection first. Null or blank slots are allowed here and skipped when the combos
            // are filled.
            fileName1[1] = properties.getFileName2();
            fileName1[2] = properties.getFileName3();
            fileName1[3] = properties.getFileName4();
            fileName1[4] = properties.getFileName5();
            fileName1[5] = properties.getFileName6();
            fileName1[6] = properties.getFileName7();
            fileName1[7] = properties.getFileName8();
            fileName1[8] = properties.getFileName9();
            fileName1[9] = properties.getFileName10();
            fileName1[10] = properties.getFileName11();
            fileName1[11] = properties.getFileName12();
            fileName1[12] = properties.getFileName13();
            fileName1[13] = properties.getFileName14();
            fileName1[14] = properties.getFileName15();
            fileName1[15] = properties.getFileName16();
            fileName1[16] = properties.getFileName17();
            fileName1[17] = properties.getFileName18();
            fileName1[18] = properties.getFileName19();
            fileName1[19] = properties.getFileName20();

            //検索するファイルの配列を共通プロパティ値に設定
            commonProperties.setFileName(fileName1);

            //検索フォルダの配列に代入
            folderPath1[0] = properties.getFolderPath1();
            folderPath1[1] = properties.getFolderPath2();
            folderPath1[2] = properties.getFolderPath3();
            folderPath1[3] = properties.getFolderPath4();
            folderPath1[4] = properties.getFolderPath5();
            folderPath1[5] = properties.getFolderPath6();
            folderPath1[6] = properties.getFolderPath7();
            folderPath1[7] = properties.getFolderPath8();
            folderPath1[8] = properties.getFolderPath9();
            folderPath1[9] = properties.getFolderPath10();
            folderPath1[10] = properties.getFolderPath11();
            folderPath1[11] = properties.getFolderPath12();
            folderPath1[12] = properties.getFolderPath13();
            folderPath1[13] = properties.getFolderPath14();
            folderPath1[14] = properties.getFolderPath15();
            folderPath1[15] = properties.getFolderPath16();
            folderPath1[16] = properties.getFolderPath17();
            folderPath1[17] = properties.getFolderPath18();
            folderPath1[18] = properties.getFolderPath19();
            folderPath1[19] = properties.getFolderPath20();

            //検索フォルダの配列を共通プロパティ値に設定
            commonProperties.setFolderPath(folderPath1);

            //検索する文字列の配列に代入
            regEx1[0] = properties.getRegEx1();
            // Pattern histories can contain blank strings: historyUpdate pads with "", and
            // InitPanelArea skips only nulls for the pattern combos, so an empty entry can
            // reappear in their lists.
            regEx1[1] = properties.getRegEx2();
            regEx1[2] = properties.getRegEx3();
            regEx1[3] = properties.getRegEx4();
            regEx1[4] = properties.getRegEx5();
            regEx1[5] = properties.getRegEx6();
            regEx1[6] = properties.getRegEx7();
            regEx1[7] = properties.getRegEx8();
            regEx1[8] = properties.getRegEx9();
            regEx1[9] = properties.getRegEx10();
            regEx1[10] = properties.getRegEx11();
            regEx1[11] = properties.getRegEx12();
            regEx1[12] = properties.getRegEx13();
            regEx1[13] = properties.getRegEx14();
            regEx1[14] = properties.getRegEx15();
            regEx1[15] = properties.getRegEx16();
            regEx1[16] = properties.getRegEx17();
            regEx1[17] = properties.getRegEx18();
            regEx1[18] = properties.getRegEx19();
            regEx1[19] = properties.getRegEx20();

            //検索する文字列の配列を共通プロパティ値に設定
            commonProperties.setRegEx(regEx1);

            //検索する文字列B 配列に代入
            regExB1[0] = properties.getRegExB1();
            regExB1[1] = properties.getRegExB2();
            regExB1[2] = properties.getRegExB3();
            regExB1[3] = properties.getRegExB4();
            regExB1[4] = properties.getRegExB5();
            regExB1[5] = properties.getRegExB6();
            regExB1[6] = properties.getRegExB7();
            regExB1[7] = properties.getRegExB8();
            regExB1[8] = properties.getRegExB9();
            regExB1[9] = properties.getRegExB10();
            regExB1[10] = properties.getRegExB11();
            regExB1[11] = properties.getRegExB12();
            regExB1[12] = properties.getRegExB13();
            regExB1[13] = properties.getRegExB14();
            regExB1[14] = properties.getRegExB15();
            regExB1[15] = properties.getRegExB16();
            regExB1[16] = properties.getRegExB17();
            regExB1[17] = properties.getRegExB18();
            regExB1[18] = properties.getRegExB19();
            regExB1[19] = properties.getRegExB20();

            //検索する文字列B 配列を共通プロパティ値に設定
            commonProperties.setRegExB(regExB1);

            //検索する文字列C 配列に代入
            regExC1[0] = properties.getRegExC1();
            regExC1[1] = properties.getRegExC2();
            regExC1[2] = properties.getRegExC3();
            regExC1[3] = properties.getRegExC4();
            regExC1[4] = properties.getRegExC5();
            regExC1[5] = properties.getRegExC6();
            regExC1[6] = properties.getRegExC7();
            regExC1[7] = properties.getRegExC8();
            regExC1[8] = properties.getRegExC9();
            regExC1[9] = properties.getRegExC10();
            regExC1[10] = properties.getRegExC11();
            regExC1[11] = properties.getRegExC12();
            regExC1[12] = properties.getRegExC13();
            regExC1[13] = properties.getRegExC14();
            regExC1[14] = properties.getRegExC15();
            regExC1[15] = properties.getRegExC16();
            regExC1[16] = properties.getRegExC17();
            regExC1[17] = properties.getRegExC18();
            regExC1[18] = properties.getRegExC19();
            regExC1[19] = properties.getRegExC20();

            //検索する文字列C 配列を共通プロパティ値に設定
            commonProperties.setRegExC(regExC1);

            // Each value is a string code: "1" means OR, subfolders on or ZIP on, and anything
            // else, including null, means the opposite. InitPanelArea turns these codes into radio
            // and checkbox states.
            commonProperties.setRegExAndOr(properties.getRegExAndOr());       //すべて一致かいずれか一致か
            commonProperties.setSubFolder(properties.getSubFolder());         //サブフォルダも検索するか
            commonProperties.setArchive(properties.getArchive());             //ZIPの中身も検索するか

            //文字コードセット
            commonProperties.setEncode(properties.getEncode());

            // Case and trim use the same "1"/"0" codes. The text format is "0", "1" or "2", and
            // InitMenuBar rewrites any other value to "0".
            commonProperties.setCaseSensitive(properties.getCaseSensitive());    //大文字小文字を区別するか
            commonProperties.setTrim(properties.getTrim());                   //行頭行末の空白を無視するか
            commonProperties.setTextFormat(properties.getTextFormat());       //出力形式　0:html形式 1:秀丸エディタ形式 2:サクラエディタ形式

        } catch (Exception e) {
            // Any failure while loading the settings is reported and ends the process, since every
            // later initialisation step reads commonProperties.
            StringWriter sw = new StringWriter();
            e.printStackTrace(new PrintWriter(sw));
            new ErrorDialog(new JFrame(), sw.toString());
            System.exit(0);
        }

    }

    //メニューバー初期化
    void InitMenuBar() {
        // Builds four menus whose items all report to actionPerformed through their action command
        // strings; each string set here must match a branch there.
        JMenu mnuFile;            //ファイル
        JMenuItem mnuFileTray;    //タスクトレイに格納する
        JMenuItem mnuFileExit;    //終了

        JMenu mnuEdit;            //編集
        JMenuItem mnuEditClear;   //検索結果をクリアする
        JMenuItem mnuEditAllSel;  //検索結果を全選択する
        JMenuItem mnuEditCopy;    //選択範囲をコピーする

        JMenu mnuSearch;          //検索
        JMenuItem mnuSearchStart;  //検索開始
        JMenu mnuSearchFormat;        //検索結果の出力形式
        JRadioButtonMenuItem mnuSearchFormatHtml;
        JRadioButtonMenuItem mnuSearchFormatHidemaru;
        JRadioButtonMenuItem mnuSearchFormatSakura;
        ButtonGroup bgMnuSearchFormat;

        JMenu mnuHelp;            //ヘルプ
        JMenuItem mnuHelpAbout;   //JGrepper
        JMenuItem mnuHelpGPL;          //GplLicense.html
        JMenuItem mnuHelpASF;          //ApacheLicense.html
        JMenuItem mnuHelpBouncyCastle; //BouncyCastleLicense.html
        JMenuItem mnuHelpNOTICE;       //NOTICE.html

        //メニューバーを作成
        JMenuBar mb = new JMenuBar();
        (getRootPane()).setJMenuBar(mb);


        //ファイルメニュー作成
        mnuFile = new JMenu("ファイル(F)");
        // The mnemonic lets the keyboard open this menu with its underlined letter; the other
        // three menus do the same with E, S and H.
        mnuFile.setMnemonic('F');
        mb.add(mnuFile);

        //１行めを作成
        mnuFileTray = new JMenuItem("タスクトレイに格納する");
        // Reaches OnTray, which hides the window and puts an icon in the system tray.
        mnuFileTray.setActionCommand("Tray");  //アクションコマンドを設定
        mnuFileTray.addActionListener(this);     //リスナーを登録
        mnuFile.add(mnuFileTray);

        //区切り線をセット
        mnuFile.addSeparator();

        //２行目
        mnuFileExit = new JMenuItem("終了(X)");
        mnuFileExit.setMnemonic('X');
        // Uses the same exit path as the tray's close item, so the settings are saved before the
        // process ends.
        mnuFileExit.setActionCommand("Exit");
        mnuFileExit.addActionListener(this);
        mnuFile.add(mnuFileExit);


        //編集メニュー作成
        mnuEdit = new JMenu("編集(E)");
        mnuEdit.setMnemonic('E');
        mb.add(mnuEdit);

        //１行めを作成
        mnuEditClear = new JMenuItem("検索結果をクリア");
        // Empties only the result pane; the stored histories and the find count stay as they are.
        mnuEditClear.setActionCommand("Clear");
        mnuEditClear.addActionListener(this);
        mnuEdit.add(mnuEditClear);

        //２行目を作成
        mnuEditAllSel = new JMenuItem("検索結果を全選択");
        mnuEditAllSel.setActionCommand("AllSel");
        mnuEditAllSel.addActionListener(this);
        mnuEdit.add(mnuEditAllSel);

        //３行めを作成
        mnuEditCopy = new JMenuItem("選択範囲をクリップボードにコピー");
        // Copies the selected part of the result pane to the system clipboard through OnCopy.
        mnuEditCopy.setActionCommand("Copy");
        mnuEditCopy.addActionListener(this);
        mnuEdit.add(mnuEditCopy);


        //検索メニュー作成
        mnuSearch = new JMenu("検索(S)");
        mnuSearch.setMnemonic('S');
        mb.add(mnuSearch);

        mnuSearchStart = new JMenuItem("検索開始");
        // The menu item, the toolbar magnifier ("Search") and the panel button
        // ("SearchStartClick") all end in OnSearch.
        mnuSearchStart.setActionCommand("Grep");
        mnuSearchStart.addActionListener(this);
        mnuSearch.add(mnuSearchStart);

        mnuSearchFormat = new JMenu("検索結果の出力形式（plain text）");
        mnuSearchFormatHtml = new JRadioButtonMenuItem("HTML形式");
        // Choosing a format updates commonProperties and the status label at once, but the result
        // pane's content type is switched only at the start of the next search, in searchStart.
        mnuSearchFormatHtml.setActionCommand("Html");
        mnuSearchFormatHtml.addActionListener(this);
        mnuSearchFormatHidemaru = new JRadioButtonMenuItem("秀丸エディタ形式（plain text）");
        mnuSearchFormatHidemaru.setActionCommand("Hidemaru");
        mnuSearchFormatHidemaru.addActionListener(this);
        mnuSearchFormatSakura = new JRadioButtonMenuItem("サクラエディタ形式（plain text）");
        mnuSearchFormatSakura.setActionCommand("Sakura");
        mnuSearchFormatSakura.addActionListener(this);

        // Grouping makes the three format items mutually exclusive.
        bgMnuSearchFormat = new ButtonGroup();
        bgMnuSearchFormat.add(mnuSearchFormatHtml);
        bgMnuSearchFormat.add(mnuSearchFormatHidemaru);
        bgMnuSearchFormat.add(mnuSearchFormatSakura);
        // The stored format code selects the matching radio item, and any value other than "0",
        // "1" or "2" is rewritten to "0". InitStatusBar and InitPanelArea run after this method,
        // so they only ever see one of the three codes.
        if (commonProperties.getTextFormat().equals("0")) {
            mnuSearchFormatHtml.setSelected(true);
        } else if (commonProperties.getTextFormat().equals("1")) {
            mnuSearchFormatHidemaru.setSelected(true);
        } else if (commonProperties.getTextFormat().equals("2")) {
            mnuSearchFormatSakura.setSelected(true);
        } else {
            //HTML形式に設定する
            mnuSearchFormatHtml.setSelected(true);
            commonProperties.setTextFormat("0");
        }
        mnuSearchFormat.add(mnuSearchFormatHtml);
        mnuSearchFormat.add(mnuSearchFormatHidemaru);
        mnuSearchFormat.add(mnuSearchFormatSakura);

        mnuSearch.add(mnuSearchFormat);

        //ヘルプメニュー作成
        mnuHelp = new JMenu("ヘルプ(H)");
        mnuHelp.setMnemonic('H');
        mb.add(mnuHelp);

        //１行めを作成
        mnuHelpAbout = new JMenuItem("JGrepperについて(A)...");
        mnuHelpAbout.setMnemonic('A');
        // Shares the "About" command with the toolbar button, so both open the same dialog.
        mnuHelpAbout.setActionCommand("About");
        mnuHelpAbout.addActionListener(this);
        mnuHelp.add(mnuHelpAbout);

        //区切り線をセット
        mnuHelp.addSeparator();

        //２行めを作成
        //GNU General Public License version 3 (GPLv3)
        mnuHelpGPL = new JMenuItem("GNU General Public License version 3 (GPLv3)");
        // Each licence item has its own command and On... method, each opening a separate dialog.
        mnuHelpGPL.setActionCommand("AboutGPL");
        mnuHelpGPL.addActionListener(this);
        mnuHelp.add(mnuHelpGPL);
        //３行めを作成
        //Apache License Version 2.0
        mnuHelpASF = new JMenuItem("Apache License Version 2.0");
        mnuHelpASF.setActionCommand("AboutASF");
        mnuHelpASF.addActionListener(this);
        mnuHelp.add(mnuHelpASF);
        //４行めを作成
        //The Legion of the Bouncy Castle (MIT License)
        mnuHelpBouncyCastle = new JMenuItem("The Legion of the Bouncy Castle (MIT License)");
        mnuHelpBouncyCastle.setActionCommand("AboutBouncyCastle");
        mnuHelpBouncyCastle.addActionListener(this);
        mnuHelp.add(mnuHelpBouncyCastle);
        //５行めを作成
        //NOTICE
        mnuHelpNOTICE = new JMenuItem("NOTICE");
        mnuHelpNOTICE.setActionCommand("AboutNOTICE");
        mnuHelpNOTICE.addActionListener(this);
        mnuHelp.add(mnuHelpNOTICE);

    }

    //ツールバー初期化
    void InitToolBar() {
        // Resource paths relative to the class-path root, loaded through this class's ClassLoader,
        // so the images have to be packaged with the classes.
        final String RES_IMAGE_ICON_SEARCH = "Resources/Images/page_find.gif";  //虫眼鏡アイコン
        final String RES_IMAGE_ICON_RELOAD = "Resources/Images/action_refresh.gif";  //更新ボタンアイコン
        final String RES_IMAGE_ICON_ABOUT = "Resources/Images/icon_info.gif";  //JGrepperについてボタンアイコン

        JToolBar jtb;
        JButton jbtnSearch;   //検索開始　ボタン
        JButton jbtnReload;   //フォルダツリー更新　ボタン
        JButton jbtnAbout;    //JGrepper　ボタン

        //ツールバーをインスタンス化
        jtb = new JToolBar();
        // A fixed toolbar that cannot be dragged out of the frame.
        jtb.setFloatable(false);

        //ボタンをインスタンス化
        ClassLoader loader = getClass().getClassLoader();
        jbtnSearch = new JButton(new ImageIcon(loader.getResource(RES_IMAGE_ICON_SEARCH)));
        jbtnReload = new JButton(new ImageIcon(loader.getResource(RES_IMAGE_ICON_RELOAD)));
        jbtnAbout = new JButton(new ImageIcon(loader.getResource(RES_IMAGE_ICON_ABOUT)));

        //ツールチップヘルプを設定
        jbtnSearch.setToolTipText("検索開始");
        jbtnReload.setToolTipText("フォルダツリーを最新状態に更新する");
        jbtnAbout.setToolTipText("JGrepperについて");

        //アクションコマンドを設定する
        jbtnSearch.setActionCommand("Search"); //検索開始
        // Reaches OnReload, which rebuilds the whole drive tree from disk.
        jbtnReload.setActionCommand("Reload"); //フォルダツリーを更新
        jbtnAbout.setActionCommand("About");   //JGrepperについて

        //リスナーを登録する
        jbtnSearch.addActionListener(this);
        jbtnReload.addActionListener(this);
        jbtnAbout.addActionListener(this);

        //ボタンをツールバーに配置する
        jtb.add(jbtnSearch);  //検索開始ボタン
        jtb.add(jbtnReload);  //フォルダツリーを更新ボタン
        jtb.add(jbtnAbout);   //JGrepperについてボタン

        //ツールバーをフレームの上部に配置する
        getContentPane().add(jtb, BorderLayout.NORTH);
    }

    //ステータスバー初期化
    void InitStatusBar() {
        // These labels match the ones actionPerformed writes when the format changes, so the
        // status text is the same at startup and after a switch. Keep both places in step.
        final String STATUS_TEXT_FORMAT_HTML = "[HTML形式]";  //HTML形式
        final String STATUS_TEXT_FORMAT_HIDEMARU = "[秀丸エディタ形式（plain text）]";  //秀丸エディタ形式
        final String STATUS_TEXT_FORMAT_SAKURA = "[サクラエディタ形式（plain text）]";  //サクラエディタ形式
        String fontName = "ＭＳ ゴシック";
        JPanel jpnl;

        jpnl = new JPanel();

        //レイアウトを設定
        jpnl.setLayout(new BorderLayout());

        //パネルのサイズを設定
        jpnl.setPreferredSize(new Dimension(600, 20));

        //１つめのステータスバー
        statusBar = new JLabel("　");
        statusBar.setFont(new Font(fontName, Font.PLAIN, 12));
        statusBar.setBorder(new BevelBorder(BevelBorder.LOWERED));

        //２つめのステータスバー
        statusBar2 = new JLabel("　");
        statusBar2.setFont(new Font(fontName, Font.PLAIN, 12));
        statusBar2.setBorder(new BevelBorder(BevelBorder.LOWERED));

        // Shows the format code already normalised by InitMenuBar; the last branch is a fallback
        // to the HTML label.
        if (commonProperties.getTextFormat().equals("0")) {
            //HTML形式が設定されている場合
            statusBar.setText(STATUS_TEXT_FORMAT_HTML);
        } else if (commonProperties.getTextFormat().equals("1")) {
            //秀丸エディタ形式が設定されている場合
            statusBar.setText(STATUS_TEXT_FORMAT_HIDEMARU);
        } else if (commonProperties.getTextFormat().equals("2")) {
            //サクラエディタ形式が設定されている場合
            statusBar.setText(STATUS_TEXT_FORMAT_SAKURA);
        } else {
            //出力形式が異常の場合はHTML形式をセットする。
            statusBar.setText(STATUS_TEXT_FORMAT_HTML);
        }

        //ステータスバーをパネルに配置する
        jpnl.add(statusBar, BorderLayout.WEST);
        // WEST gives the format label its preferred width, and CENTER lets the progress label take
        // all the remaining width.
        jpnl.add(statusBar2, BorderLayout.CENTER);

        //パネルをフレームの下部に配置する
        getContentPane().add(jpnl, BorderLayout.SOUTH);
    }

    //ツリー領域初期化
    void InitTreeArea() {
        JScrollPane jsp;

        // The tree is built on the root node that the constructor made through makeRoot before
        // this method runs.
        treeArea = new JTree(root);

        //イベントリスナーを登録
        treeArea.addTreeSelectionListener(this);

        // The cast holds because JTree(TreeNode) wraps the node in a DefaultTreeModel. The
        // reference is kept for the reload calls after nodes change.
        treeModel = (DefaultTreeModel) treeArea.getModel();

        // Cells are drawn by MyTreeCellRenderer instead of the default renderer.
        MyTreeCellRenderer renderer = new MyTreeCellRenderer();
        treeArea.setCellRenderer(renderer);

        // Children of folder nodes are created only when a node is about to expand, in
        // treeWillExpand, so startup reads only the drives and their top-level folders.
        treeArea.addTreeWillExpandListener(this);

        //スクロールパインを生成
        jsp = new JScrollPane(treeArea,
                JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        // Preferred 200x640 for the left pane; the main panel on the right is 600x640, so both
        // halves start at the same height.
        jsp.setPreferredSize(new Dimension(200, 640)); //サイズを指定。

        //左側に配置
        splitArea.setLeftComponent(jsp);
    }

    //パネル領域初期化
    void InitPanelArea() {
        // Builds the right half of the split area: a file-and-folder panel and a pattern panel,
        // both laid out absolutely, above the scrolling result pane. Each history combo is created
        // with one empty item and then refilled from the twenty-slot arrays in commonProperties.
        JPanel jpnlMain;               //検索結果表示領域含む全体パネル
        JPanel jpnlInput;              //上部入力領域全体パネル
        JPanel jpnlInputFile;          //ファイル指定パネル
        JPanel jpnlInputCond;          //検索条件指定パネル

        JScrollPane jsp;                //検索結果表示領域

        String[] fileName2;
        String[] folderPath2;
        String[] regEx2;
        String[] regExB2;
        String[] regExC2;
        String fontName = "ＭＳ ゴシック";

        //メインパネル(jpnlMain)
        //全体パネル
        jpnlMain = new JPanel();

        //レイアウトを設定
        jpnlMain.setLayout(new BorderLayout());

        //サイズを設定
        jpnlMain.setPreferredSize(new Dimension(600, 640));

        //入力パネル(jpnlInput)
        //入力領域全体パネル
        jpnlInput = new JPanel();

        //レイアウトを設定
        jpnlInput.setLayout(new BorderLayout());

        //サイズを設定
        jpnlInput.setPreferredSize(new Dimension(600, 270));

        //罫線の種類を設定
        jpnlInput.setBorder(new BevelBorder(BevelBorder.RAISED));

        //ファイル入力パネル領域
        jpnlInputFile = new JPanel();

        //レイアウトを設定
        jpnlInputFile.setLayout(null);

        //サイズを設定
        jpnlInputFile.setPreferredSize(new Dimension(600, 110));

        //罫線の種類を設定
        jpnlInputFile.setBorder(new BevelBorder(BevelBorder.RAISED));

        //検索するファイルの入力領域
        jlblFile = new JLabel("検索するファイル", SwingConstants.LEFT);
        // With a null layout every component is placed by setBounds in pixels. On this row the
        // label spans x 20 to 120, the combo 120 to 445, the filter button 445 to 505 and the
        // clear button 505 to 575.
        jlblFile.setBounds(20, 5, 100, 20);
        jlblFile.setFont(new Font(fontName, Font.PLAIN, 12));

        // The one-element array only seeds the combo; removeAllItems below empties it before the
        // history is loaded.
        String[] fileName3 = {""};

        //検索するファイルの選択をするコンボ
        jcboFile = new JComboBox(fileName3);
        jcboFile.setEditable(true);

        jcboFile.setBounds(120, 5, 325, 20);
        jcboFile.setFont(new Font(fontName, Font.PLAIN, 12));

        //String型の配列を受け取る
        fileName2 = commonProperties.getFileName();

        //コンボボックス項目初期化
        jcboFile.removeAllItems();
        // File and folder entries are added only when non-null and not blank after trimming, so
        // slots that historyUpdate padded with "" do not appear in the list.
        if (!(fileName2 == null)) {
            //取得したデータをコンボボックスに格納
            for (int i = 0; i < fileName2.length; i++) {
                if (!(fileName2[i] == null)) {
                    if (!fileName2[i].trim().equals("")) jcboFile.addItem(fileName2[i]);
                }
            }
        }
        //選択データを設定
        if (jcboFile.getItemCount() > 0) jcboFile.setSelectedIndex(0);

        //参照ボタン領域
        jbtnFileRef = new JButton("ﾌｨﾙﾀ設定");
        // Opens FormRange through OnFileRefClick; a non-empty result from it replaces the combo
        // text.
        jbtnFileRef.setBounds(445, 5, 60, 20);
        jbtnFileRef.setFont(new Font(fontName, Font.PLAIN, 12));
        jbtnFileRef.setMargin(new Insets(0, 0, 0, 0));

        //検索するファイル　履歴クリアボタン領域
        jbtnFileClr = new JButton("履歴クリア");
        // Empties both the combo list and the stored file history through OnFileClrClick.
        jbtnFileClr.setBounds(505, 5, 70, 20);
        jbtnFileClr.setFont(new Font(fontName, Font.PLAIN, 12));
        jbtnFileClr.setMargin(new Insets(0, 0, 0, 0));

        //検索するフォルダの入力領域
        jlblFolder = new JLabel("検索するフォルダ", SwingConstants.LEFT);
        jlblFolder.setBounds(20, 30, 100, 20);
        jlblFolder.setFont(new Font(fontName, Font.PLAIN, 12));

        String[] folderPath3 = {""};

        //検索するフォルダの選択をするコンボ
        jcboFolder = new JComboBox(folderPath3);
        jcboFolder.setEditable(true);

        // Wider than the file combo, reaching x 505, because this row has only the clear button
        // after it.
        jcboFolder.setBounds(120, 30, 385, 20);
        jcboFolder.setFont(new Font(fontName, Font.PLAIN, 12));

        //共通プロパティのフォルダパスから選択肢を取得する。
        folderPath2 = commonProperties.getFolderPath();

        //コンボボックス項目初期化
        jcboFolder.removeAllItems();
        if (!(folderPath2 == null)) {
            //取得したデータをコンボボックスに格納
            for (int i = 0; i < folderPath2.length; i++) {
                if (!(folderPath2[i] == null)) {
                    if (!folderPath2[i].trim().equals("")) jcboFolder.addItem(folderPath2[i]);
                }
            }
        }
        //選択データを設定
        if (jcboFolder.getItemCount() > 0) jcboFolder.setSelectedIndex(0);

        //検索するフォルダ　履歴クリアボタン領域
        jbtnFolderClr = new JButton("履歴クリア");
        jbtnFolderClr.setBounds(505, 30, 70, 20);
        jbtnFolderClr.setFont(new Font(fontName, Font.PLAIN, 12));
        jbtnFolderClr.setMargin(new Insets(0, 0, 0, 0));

        //サブフォルダも検索チェックボックス領域
        jchkSubFolder = new JCheckBox("サブフォルダも検索する");
        jchkSubFolder.setBounds(120, 55, 160, 20);
        jchkSubFolder.setFont(new Font(fontName, Font.PLAIN, 12));
        //チェックボックスを設定する。
        if (commonProperties.getSubFolder() == null) {
            //初期値　サブフォルダを検索しない
            jchkSubFolder.setSelected(false);

        } else if (commonProperties.getSubFolder().equals("1")) {
            //サブフォルダを検索する
            jchkSubFolder.setSelected(true);
        } else {
            //サブフォルダを検索しない
            jchkSubFolder.setSelected(false);
        }

        //zipの中身も検索チェックボックス領域
        jchkArchive = new JCheckBox("ZIPの中身も検索する(1段階の圧縮まで)");
        jchkArchive.setBounds(305, 55, 250, 20);
        jchkArchive.setFont(new Font(fontName, Font.PLAIN, 12));
        //チェックボックスを設定する。
        if (commonProperties.getArchive() == null) {
            //初期値　zipの中身を検索しない
            jchkArchive.setSelected(false);

        } else if (commonProperties.getArchive().equals("1")) {
            //zipの中身も検索する
            jchkArchive.setSelected(true);
        } else {
            //zipの中身も検索しない
            jchkArchive.setSelected(false);
        }

        //文字コード選択
        jlblEnc = new JLabel("ﾌﾟﾚｰﾝﾃｷｽﾄのｴﾝｺｰﾄﾞ", SwingConstants.LEFT);
        jlblEnc.setBounds(15, 80, 110, 20);
        jlblEnc.setFont(new Font(fontName, Font.PLAIN, 12));

        // These ten labels are the encoding keys compared in resultFormat. The first label,
        // automatic detection, lets the universalchardet detector pick a charset for each file
        // separately.
        String[] encItem = {"自動判別", "Shift-JIS(Windows日本語)",
                "Shift-JIS(日本語)", "EUC(日本語)", "JIS(日本語)",
                "Unicode(UTF-16)", "Unicode(UTF-16BigEndian)",
                "Unicode(UTF-32)", "Unicode(UTF-32BigEndian)",
                "UTF-8"};

        //文字コード選択をするコンボ
        jcboEnc = new JComboBox(encItem);
        // Not editable, so only the ten listed labels can ever be selected.
        jcboEnc.setEditable(false);

        jcboEnc.setBounds(120, 80, 385, 20);
        jcboEnc.setFont(new Font(fontName, Font.PLAIN, 12));

        // On a non-editable combo, setSelectedItem ignores a value that is not in the list. A null
        // or unknown stored encoding therefore leaves the first item, automatic detection,
        // selected.
        jcboEnc.setSelectedItem(commonProperties.getEncode());

        jpnlInputFile.add(jlblFile);
        jpnlInputFile.add(jcboFile);
        jpnlInputFile.add(jbtnFileRef);
        jpnlInputFile.add(jbtnFileClr);
        jpnlInputFile.add(jlblFolder);
        jpnlInputFile.add(jcboFolder);
        jpnlInputFile.add(jbtnFolderClr);
        jpnlInputFile.add(jchkSubFolder);
        jpnlInputFile.add(jchkArchive);
        jpnlInputFile.add(jlblEnc);
        jpnlInputFile.add(jcboEnc);


        //正規表現入力パネル
        //正規表現入力領域全体パネル
        jpnlInputCond = new JPanel();

        //レイアウトを設定
        jpnlInputCond.setLayout(null);

        //サイズを設定
        jpnlInputCond.setPreferredSize(new Dimension(600, 160));

        //罫線の種類を決定
        jpnlInputCond.setBorder(new BevelBorder(BevelBorder.RAISED));

        //検索する文字列のラベル領域
        jlblRegEx = new JLabel("検索する文字列", SwingConstants.LEFT);
        jlblRegEx.setBounds(30, 10, 90, 20);
        jlblRegEx.setFont(new Font(fontName, Font.PLAIN, 12));

        String[] regEx3 = {""};

        //検索する文字列の選択をするコンボ
        jcboRegEx = new JComboBox(regEx3);
        //コンボボックスを編集可能にする
        jcboRegEx.setEditable(true);

        jcboRegEx.setBounds(120, 10, 385, 20);
        jcboRegEx.setFont(new Font(fontName, Font.PLAIN, 12));


        //String型の配列を受け取る
        regEx2 = commonProperties.getRegEx();

        //コンボボックス項目初期化
        jcboRegEx.removeAllItems();
        // Unlike the file and folder combos, the pattern combos skip only null entries, so blank
        // strings from the history stay as selectable items.
        if (!(regEx2 == null)) {
            //取得したデータをコンボボックスに格納
            for (int i = 0; i < regEx2.length; i++) {
                if (!(regEx2[i] == null)) {
                    jcboRegEx.addItem(regEx2[i]);
                }
            }
        }
        //選択データを設定
        if (jcboRegEx.getItemCount() > 0) jcboRegEx.setSelectedIndex(0);

        //検索する文字列のボタン領域(正規表現入力ボタン)
        jbtnRegEx = new JButton("正規表現入力");
        // Opens FormCond through OnRegExClick; a non-empty pattern returned by it becomes this
        // combo's selection.
        jbtnRegEx.setBounds(505, 10, 80, 20);
        jbtnRegEx.setFont(new Font(fontName, Font.PLAIN, 12));
        jbtnRegEx.setMargin(new Insets(0, 0, 0, 0));

        //同上(B)
        String[] regExB3 = {""};
        // The pattern B row sits 25 pixels below pattern A, and pattern C another 25 below, with
        // the same x positions and widths.
        jcboRegExB = new JComboBox(regExB3);
        jcboRegExB.setEditable(true);
        jcboRegExB.setBounds(120, 35, 385, 20);
        jcboRegExB.setFont(new Font(fontName, Font.PLAIN, 12));
        //String型の配列を受け取る
        regExB2 = commonProperties.getRegExB();
        //コンボボックス項目初期化
        jcboRegExB.removeAllItems();
        if (!(regExB2 == null)) {
            //取得したデータをコンボボックスに格納
            for (int i = 0; i < regExB2.length; i++) {
                if (!(regExB2[i] == null)) {
                    jcboRegExB.addItem(regExB2[i]);
                }
            }
        }
        //選択データを設定
        if (jcboRegExB.getItemCount() > 0) jcboRegExB.setSelectedIndex(0);
        //ボタン(B)
        jbtnRegExB = new JButton("正規表現入力");
        jbtnRegExB.setBounds(505, 35, 80, 20);
        jbtnRegExB.setFont(new Font(fontName, Font.PLAIN, 12));
        jbtnRegExB.setMargin(new Insets(0, 0, 0, 0));
        //ここまでB

        //同上(C)
        String[] regExC3 = {""};
        jcboRegExC = new JComboBox(regExC3);
        jcboRegExC.setEditable(true);
        jcboRegExC.setBounds(120, 60, 385, 20);
        jcboRegExC.setFont(new Font(fontName, Font.PLAIN, 12));
        //String型の配列を受け取る
        regExC2 = commonProperties.getRegExC();
        //コンボボックス項目初期化
        jcboRegExC.removeAllItems();
        if (!(regExC2 == null)) {
            //取得したデータをコンボボックスに格納
            for (int i = 0; i < regExC2.length; i++) {
                if (!(regExC2[i] == null)) {
                    jcboRegExC.addItem(regExC2[i]);
                }
            }
        }
        //選択データを設定
        if (jcboRegExC.getItemCount() > 0) jcboRegExC.setSelectedIndex(0);
        //ボタン(C)
        jbtnRegExC = new JButton("正規表現入力");
        jbtnRegExC.setBounds(505, 60, 80, 20);
        jbtnRegExC.setFont(new Font(fontName, Font.PLAIN, 12));
        jbtnRegExC.setMargin(new Insets(0, 0, 0, 0));
        //ここまでC

        //オプション
        jrdoAnd = new JRadioButton("すべてのキーワードを含む", true);
        // The AND button starts selected; the stored code checked below may then switch the group
        // to OR.
        jrdoAnd.setBounds(120, 85, 180, 20);
        jrdoAnd.setFont(new Font("ＭＳ ゴシック", Font.PLAIN, 12));
        jrdoOr = new JRadioButton("いずれかのキーワードを含む", false);
        jrdoOr.setBounds(300, 85, 200, 20);
        jrdoOr.setFont(new Font("ＭＳ ゴシック", Font.PLAIN, 12));

        // Grouping makes AND and OR exclusive. Each button fires its own action command, and
        // actionPerformed stores "0" or "1" from whichever is selected.
        ButtonGroup bgAndOr = new ButtonGroup();
        bgAndOr.add(jrdoAnd);
        bgAndOr.add(jrdoOr);
        // Only the code "1" selects OR; null or any other value keeps AND.
        if (commonProperties.getRegExAndOr() == null) {
            jrdoAnd.setSelected(true);
        } else if (commonProperties.getRegExAndOr().equals("1")) {
            jrdoOr.setSelected(true);
        } else {
            jrdoAnd.setSelected(true);
        }

        //検索オプション
        jlblSearchOpt = new JLabel("検索オプション", SwingConstants.LEFT);
        jlblSearchOpt.setBounds(30, 125, 100, 20);
        jlblSearchOpt.setFont(new Font(fontName, Font.PLAIN, 12));

        //検索オプションその１
        jchkCaseSensitive = new JCheckBox("大文字と小文字を区別する");
        jchkCaseSensitive.setBounds(120, 125, 180, 20);
        jchkCaseSensitive.setFont(new Font(fontName, Font.PLAIN, 12));
        // Only "1" turns on case-sensitive matching; otherwise the readers compile every pattern
        // with CASE_INSENSITIVE.
        if (commonProperties.getCaseSensitive() == null) {
            //大文字と小文字を区別しない
            jchkCaseSensitive.setSelected(false);
        } else if (commonProperties.getCaseSensitive().equals("1")) {
            //大文字と小文字を区別する
            jchkCaseSensitive.setSelected(true);
        } else {
            //大文字と小文字を区別しない
            jchkCaseSensitive.setSelected(false);
        }

        //検索オプションその２
        jchkTrim = new JCheckBox("行頭と行末の空白を無視する");
        jchkTrim.setBounds(305, 125, 190, 20);
        jchkTrim.setFont(new Font(fontName, Font.PLAIN, 12));
        // Only "1" turns on trimming of each line or cell before matching.
        if (commonProperties.getTrim() == null) {
            //行頭と行末の空白を無視しない
            jchkTrim.setSelected(false);
        } else if (commonProperties.getTrim().equals("1")) {
            //行頭と行末の空白を無視する
            jchkTrim.setSelected(true);
        } else {
            //行頭と行末の空白を無視しない
            jchkTrim.setSelected(false);
        }

        //検索するファイルのボタン領域(検索開始ボタン)
        jbtnSearchStart = new JButton("検索開始");
        // Twice the height of the other buttons, spanning the option rows from y 105 to 145.
        jbtnSearchStart.setBounds(505, 105, 80, 40);
        jbtnSearchStart.setFont(new Font(fontName, Font.PLAIN, 12));
        jbtnSearchStart.setMargin(new Insets(0, 0, 0, 0));

        jpnlInputCond.add(jlblRegEx);
        jpnlInputCond.add(jcboRegEx);
        jpnlInputCond.add(jbtnRegEx);

        jpnlInputCond.add(jcboRegExB);
        jpnlInputCond.add(jbtnRegExB);

        jpnlInputCond.add(jcboRegExC);
        jpnlInputCond.add(jbtnRegExC);

        jpnlInputCond.add(jrdoAnd);
        jpnlInputCond.add(jrdoOr);
        jpnlInputCond.add(jlblSearchOpt);
        jpnlInputCond.add(jchkCaseSensitive);
        jpnlInputCond.add(jchkTrim);
        jpnlInputCond.add(jbtnSearchStart);

        //結果表示パネル
        jtxtResult = new JEditorPane();
        //フォントを設定
        jtxtResult.setFont(new Font(fontName, Font.PLAIN, 12));

        //編集不可にする
        jtxtResult.setEditable(false);


        // The HTML content type is used only for format "0"; formats "1" and "2" produce plain
        // lines. searchStart sets it again at each run.
        if (commonProperties.getTextFormat().equals("0")) {
            //Content Typeを設定
            jtxtResult.setContentType("text/html");
        } else {
            jtxtResult.setContentType("text/plain");
        }

        //スクロールパインを生成

        jsp = new JScrollPane(jtxtResult,
                JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        // The result pane's preferred height is 370, below the 270-pixel input panel. In
        // BorderLayout.CENTER it takes any extra height when the window grows.
        jsp.setPreferredSize(new Dimension(600, 370)); //サイズを指定。


        //フレームの入力領域に配置
        jpnlInput.add(jpnlInputFile, BorderLayout.NORTH);
        // The file panel (110 high) on top and the condition panel (160 high) below make up the
        // 270-pixel input area.
        jpnlInput.add(jpnlInputCond, BorderLayout.SOUTH);

        //フレームの左上部に配置する
        jpnlMain.add(jpnlInput, BorderLayout.NORTH);

        //フレームの下部に配置する
        jpnlMain.add(jsp, BorderLayout.CENTER);

        //フレームの右側に配置
        splitArea.setRightComponent(jpnlMain);
    }

    //タスクトレイに格納
    void taskTrayMenu() {
        // タスクトレイのポップアップメニュー
        PopupMenu popupMenu;
        // Builds a tray icon whose popup items and activation gesture all report to
        // actionPerformed. Only OnTray calls this, and only while no icon exists.
        MenuItem menuItemOpen; // ウィンドウを表示する
        MenuItem menuItemClose; // アプリケーションを終了する
        // アイコンイメージ
        final String RES_IMAGE_ICON = "Resources/Images/page_find.gif";
        Image iconImage;

        try {

            // ポップアップメニュー項目の作成
            popupMenu = new PopupMenu("JGrepper");
            menuItemOpen = new MenuItem("メイン画面を起動");
            // Removes the icon and shows the frame again, the same as activating the icon itself.
            menuItemOpen.setActionCommand("TrayWinOpen");
            menuItemOpen.addActionListener(this);
            popupMenu.add(menuItemOpen);

            menuItemClose = new MenuItem("終了");
            // Ends the process through OnExit, so the settings are saved first.
            menuItemClose.setActionCommand("TrayWinClose");
            menuItemClose.addActionListener(this);
            popupMenu.add(menuItemClose);

            // アイコンイメージの取得
            Toolkit toolkit = Toolkit.getDefaultToolkit();
            ClassLoader cldr = this.getClass().getClassLoader();
            // The tray uses the same image as the toolbar search button, loaded through the class
            // loader.
            java.net.URL imageURL = cldr.getResource(RES_IMAGE_ICON);
            iconImage = toolkit.getImage(imageURL);

            // アイコンイメージの作成
            trayIcon = new TrayIcon(iconImage, "JGrepper", popupMenu);
            // TrayIcon fires its action event on the platform's activation gesture, usually a
            // double click. The event is routed to the same handler as the menu items.
            trayIcon.setActionCommand("TrayIconDblclk");
            trayIcon.addActionListener(this);
            // タスクトレイにアイコンの追加
            SystemTray.getSystemTray().add(trayIcon);

        } catch (Exception e) {
            // An unsupported system tray or a failed add ends up here, and the stack trace is
            // reported.
            StringWriter sw = new StringWriter();
            e.printStackTrace(new PrintWriter(sw));
            new ErrorDialog(new JFrame(), sw.toString());
        }
    }

    /**
     * ActionListener インターフェースのメソッド
     *
     * @param ae ActionEvent
     */
    public void actionPerformed(ActionEvent ae) {
        // Central dispatcher for every menu item, toolbar button, panel control and tray item;
        // each branch compares the command set when the component was built. Checkbox and radio
        // branches store "1" or "0" in commonProperties at once, so the saved settings follow the
        // last click even when no search is run.
        try {
            // アクションコマンドに応じた処理の実行
            String ac = ae.getActionCommand();

            if (ac.equals("Tray")) {
                //ファイルメニュー
                //タスクトレイに格納する
                OnTray();
            } else if (ac.equals("TrayWinOpen")) {
                // タスクトレイからアイコンを削除し、フレームを表示する。
                if (trayIcon != null) {
                    // The null check makes a second open request harmless once the icon has been
                    // removed.
                    SystemTray.getSystemTray().remove(trayIcon);
                    trayIcon = null;
                    this.setVisible(true);
                }

            } else if (ac.equals("TrayWinClose")) {
                // フレームを終了する
                OnExit();
            } else if (ac.equals("TrayIconDblclk")) {
                // タスクトレイのアイコンをクリックした場合、タスクトレイからアイコンを削除し、
                // フレームを表示する。
                if (trayIcon != null) {
                    // Tray activation follows the same steps as the tray's open item.
                    SystemTray.getSystemTray().remove(trayIcon);
                    trayIcon = null;
                    this.setVisible(true);
                }

            } else if (ac.equals("Exit")) {
                //終了
                OnExit();
            } else if (ac.equals("Clear")) {
                //編集メニュー
                //検索結果をクリアする
                OnClear();
            } else if (ac.equals("AllSel")) {
                //検索結果を全選択する
                OnAllSel();
            } else if (ac.equals("Copy")) {
                //選択範囲をコピーする
                OnCopy();
            } else if (ac.equals("Grep")) {
                //検索メニュー
                //検索開始
                OnSearch();
            } else if (ac.equals("Reload")) {
                //フォルダツリー最新
                OnReload();
            } else if (ac.equals("Html")) {
                //出力形式をhtmlに設定する
                commonProperties.setTextFormat("0");
                // A format switch changes only the stored code and this label; the pane's content
                // type follows at the next search.
                statusBar.setText("[HTML形式]");
            } else if (ac.equals("Hidemaru")) {
                //出力形式を秀丸エディタ形式（plain text）に設定する
                commonProperties.setTextFormat("1");
                statusBar.setText("[秀丸エディタ形式（plain text）]");
            } else if (ac.equals("Sakura")) {
                //出力形式をサクラエディタ形式（plain text）に設定する
                commonProperties.setTextFormat("2");
                statusBar.setText("[サクラエディタ形式（plain text）]");
            } else if (ac.equals("About")) {
                //ヘルプメニュー
                //JGrepperについて
                OnAbout();
            } else if (ac.equals("AboutGPL")) {
                //GNU General Public License version 3 (GPLv3)
                OnAboutGPL();
            } else if (ac.equals("AboutASF")) {
                //Apache License Version 2.0
                OnAboutASF();
            } else if (ac.equals("AboutBouncyCastle")) {
                //The Legion of the Bouncy Castle (MIT License)
                OnAboutBouncyCastle();
            } else if (ac.equals("AboutNOTICE")) {
                //NOTICE
                OnAboutNOTICE();
            } else if (ac.equals("FileRefClick")) {
                //検索するファイルのボタン
                //範囲指定
                OnFileRefClick();
            } else if (ac.equals("FileClrClick")) {
                //履歴クリア
                OnFileClrClick();
            } else if (ac.equals("FolderClrClick")) {
                //検索フォルダのボタン
                //履歴クリア
                OnFolderClrClick();
            } else if (ac.equals("RegExClick")) {
                //検索する文字列ボタン
                //正規表現入力
                OnRegExClick();
            } else if (ac.equals("RegExBClick")) {
                //検索する文字列Bボタン
                //正規表現入力
                OnRegExBClick();
            } else if (ac.equals("RegExCClick")) {
                //検索する文字列Cボタン
                //正規表現入力
                OnRegExCClick();
            } else if (ac.equals("RegExAndClick")) {
                //すべて一致
                if (jrdoAnd.isSelected()) {
                    // Both radio handlers write the code from the AND button's or OR button's
                    // current state ("0" for AND, "1" for OR), so the stored value is right
                    // whichever button fired.
                    commonProperties.setRegExAndOr("0");
                } else {
                    commonProperties.setRegExAndOr("1");
                }
            } else if (ac.equals("RegExOrClick")) {
                //いずれか一致
                if (jrdoOr.isSelected()) {
                    commonProperties.setRegExAndOr("1");
                } else {
                    commonProperties.setRegExAndOr("0");
                }
            } else if (ac.equals("SubFolderClick")) {
                //サブフォルダも検索するチェックボックス
                if (jchkSubFolder.isSelected()) {
                    commonProperties.setSubFolder("1");
                } else {
                    commonProperties.setSubFolder("0");
                }
            } else if (ac.equals("ArchiveClick")) {
                //ZIPの中身も検索するチェックボックス
                if (jchkArchive.isSelected()) {
                    commonProperties.setArchive("1");
                } else {
                    commonProperties.setArchive("0");
                }
            } else if (ac.equals("CaseSensitiveClick")) {
                //大文字と小文字を区別する
                if (jchkCaseSensitive.isSelected()) {
                    // Stored immediately, but the readers look at the checkbox itself, so the
                    // stored code matters only for the next program start.
                    commonProperties.setCaseSensitive("1");
                } else {
                    commonProperties.setCaseSensitive("0");
                }
            } else if (ac.equals("TrimClick")) {
                //行頭行末の空白を無視する
                if (jchkTrim.isSelected()) {
                    commonProperties.setTrim("1");
                } else {
                    commonProperties.setTrim("0");
                }
            } else if (ac.equals("SearchStartClick")) {
                //検索開始 ボタン
                OnSearch();
            } else if (ac.equals("Search")) {
                //検索開始 ツールバーの虫眼鏡
                OnSearch();
            } else {
                // Commands with no branch are only printed to standard output.
                System.out.println(ac);
            }
        } catch (Exception except) {
            // An exception from any handler is shown as a stack trace, and the window stays
            // usable.
            StringWriter sw = new StringWriter();
            except.printStackTrace(new PrintWriter(sw));
            new ErrorDialog(new JFrame(), sw.toString());
        }
    }

    //HyperlinkListener のメソッド hyperlinkUpdate(HyperlinkEvent evt) をオーバライドする
    public void hyperlinkUpdate(HyperlinkEvent evt) {
        // Opens a result file when its link is clicked. On Windows, cmd.exe is asked for the
        // extension's file type (assoc) and that type's open command (ftype); the command is then
        // cut down to the program path and started with the file path. On other systems,
        // Desktop.open is used.
        URL url = null;
        try {
            // Only activation events, such as a click, are handled; entered and exited events are
            // ignored.
            if (evt.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
                url = evt.getURL();

                // On systems other than Windows, the else branch passes the URL's path part to
                // Desktop.open.
                if (System.getProperty("os.name").toUpperCase().startsWith("WINDOWS")) {
                    // リンクファイルの拡張子を取得する。（例.txt）
                    String fileExt = url.toString();
                    if (fileExt.lastIndexOf('.') >= 0) {
                        fileExt = fileExt.substring(fileExt.lastIndexOf('.'));

                        // assocコマンドを実行する。（例. assoc .txt）
                        // ファイルtypeを取得する。（例．txtfile）
                        String fileType = null;
                        {
                            // 引数は配列で渡し、ファイル名の cmd.exe の特殊文字は「^」でエスケープする
                            Process p = Runtime.getRuntime().exec(new String[]{"cmd.exe", "/c", "assoc", fileExt.replaceAll("([&|<>^])", "^$1")});
                            // Only the first line the command prints is used; the loop breaks
                            // after reading it.
                            InputStream is = p.getInputStream();
                            BufferedReader br = new BufferedReader(new InputStreamReader(is));

                            String s = null;
                            while ((s = br.readLine()) != null) {
                                fileType = s;
                                break;
                            }
                        }
                        // 「=」以降をファイルタイプとする。「=」がない場合は見つからなかったものとする。
                        if (fileType != null && fileType.indexOf('=') >= 0) {
                            // For the output ".txt=txtfile" the file type becomes "txtfile".
                            // Output without '=' counts as not found.
                            fileType = fileType.substring(fileType.indexOf('=') + 1);
                        } else {
                            fileType = null;
                        }

                        // A missing or empty type shows a message naming the extension, and
                        // nothing is started.
                        if (fileType == null || fileType.equals("")) {
                            new ErrorDialog
                                    (new JFrame(),
                                            "この拡張子(" + fileExt + ")に関連付けられたファイルタイプが見つかりません。");
                        } else {
                            // ftypeコマンドを実行する。
                            // ファイルタイプとコマンドを取得する。
                            Process p = Runtime.getRuntime().exec("cmd.exe /c ftype " + fileType);
                            // The ftype query returns the open command registered for the type;
                            // again only its first output line is read.
                            InputStream is = p.getInputStream();
                            BufferedReader br = new BufferedReader(new InputStreamReader(is));

                            String command = null;      //コマンドを取得
                            String s = null;
                            while ((s = br.readLine()) != null) {
                                command = s;
                                break;
                            }
                            // 「=」以降をコマンドとする。「=」がない場合は見つからなかったものとする。
                            if (command != null && command.indexOf('=') >= 0) {
                                // For "txtfile=%TOOLS%\viewer.exe %1" the command becomes
                                // "%TOOLS%\viewer.exe %1".
                                command = command.substring(command.indexOf('=') + 1);
                            } else {
                                command = null;
                            }

                            // No text after '=' shows a second message, and nothing is started.
                            if (command == null || command.equals("")) {
                                new ErrorDialog
                                        (new JFrame(),
                                                "この拡張子(" + fileExt + ")に関連付けられたファイルを開くための" + System.getProperty("line.separator") + "コマンドが見つかりません。");
                            } else {
                                // コマンドでリンクファイルを開く
                                // (例)hidemaru.exe "%1"
                                // 「"%1"」の位置を検索
                                int lngPos = command.indexOf("\"%1\"");
                                // The file placeholder and everything after it are cut off. A
                                // quoted "%1" is tried first, then a bare %1, so `app.exe "%1" /x`
                                // becomes `app.exe ` with a trailing space that is trimmed later.
                                if (lngPos >= 0) {
                                    // strResult 例."hidemaru.exe"
                                    command = command.substring(0, lngPos);
                                } else {
                                    lngPos = command.indexOf("%1");
                                    if (lngPos >= 0) {
                                        command = command.substring(0, lngPos);
                                    } else {
                                        // With no placeholder, the last space-separated word is
                                        // dropped, so "viewer.exe /open" becomes "viewer.exe". A
                                        // command with no inner space is kept whole.
                                        command = command.trim();
                                        lngPos = command.lastIndexOf(" ");
                                        if (lngPos > 0) {
                                            command = command.substring(0, lngPos);
                                        }
                                    }
                                }
                                //パス付変数の場合、%記号を使って囲まれているので、一旦分解して再編する。
                                if (command.indexOf('%') >= 0) {
                                    // Only the first %NAME% pair is expanded, from the process
                                    // environment. With TOOLS set to D:\bin, "%TOOLS%\viewer.exe "
                                    // becomes "D:\bin\viewer.exe ".
                                    int startpos;
                                    int endpos;
                                    startpos = command.indexOf('%');
                                    endpos = command.indexOf('%', startpos + 1);
                                    // A lone % with no closing partner leaves the command
                                    // unchanged.
                                    if (endpos >= 0) {
                                        //%付き変数の場合は、環境変数から本来のパスを取得して変数を入れ替える。
                                        String workstring1 = System.getenv(command.substring(startpos + 1, endpos));

                                        // If the variable is at the very start, its value replaces
                                        // it and the rest follows. Otherwise the text before it is
                                        // kept as a prefix, so "C:\%SUB%\x.exe" keeps "C:\".
                                        if (startpos == 0) {
                                            //分解した先頭の変数が環境型変数の場合。（例．"%envpath%\notepad.exe"）
                                            command = workstring1 + command.substring(endpos + 1);
                                        } else {
                                            //分解した先頭の変数が環境型変数以外の場合（例．C:\%envpath%\notepad.exe）
                                            workstring1 = command.substring(0, startpos) + workstring1 + command.substring(endpos + 1);
                                            command = workstring1;
                                        }
                                    }
                                }

                                // Trimming removes the space left where the placeholder was cut
                                // off.
                                command = command.trim();

                                String strTemp = url.toString().substring(7).replace('/', '\\');     //「file://」を除いたファイルパス
                                //rundll32.exeの場合はパスを引用符で囲まずに渡す。
                                if (command.indexOf("rundll32.exe") >= 0) {
                                    // For commands that use rundll32.exe, the path is appended
                                    // without quotes.
                                    Runtime.getRuntime().exec(command + " " + strTemp.trim());
                                } else {
                                    // Other programs receive the path in double quotes, so a path
                                    // containing spaces arrives as one argument.
                                    Runtime.getRuntime().exec(command + " \"" + strTemp + "\"");
                                }
                            }
                        }
                    } else {
                        // Reached when the URL contains no dot, so no association can be looked
                        // up.
                        new ErrorDialog
                                (new JFrame(),
                                        "このファイルには拡張子がないため、このファイルに関連付けられたコマンドを見つけることが出来ません。");
                    }
                } else {
                    //Windows以外の場合
                    Desktop.getDesktop().open(new File(url.getPath()));
                }

            }
        } catch (Exception except) {
            StringWriter sw = new StringWriter();
            except.printStackTrace(new PrintWriter(sw));
            new ErrorDialog(new JFrame(), sw.toString());
        }
    }

    /**
     * TreeSelection インターフェースのメソッド
     *
     * @param e TreeSelectionEvent
     */
    public void valueChanged(TreeSelectionEvent e) {
        // Turns the selected node into a folder path and puts it in the folder combo. Every node
        // after the root is joined, each followed by the platform separator: on Windows the nodes
        // コンピュータ, C:, Users, docs give "C:\Users\docs\".
        StringBuffer pathName = new StringBuffer();      //ファイル名文字列を格納するバッファを宣言

        //選択したパス名を検索するフォルダのテキストボックスに表示
        DefaultMutableTreeNode selectedNode =
                (DefaultMutableTreeNode) treeArea.getLastSelectedPathComponent();
        // The selection can be empty, for example after a reload; nothing is changed then.
        if (selectedNode == null) return;

        //パス名の配列を取得
        TreePath mp = treeArea.getSelectionPath();
        if (mp == null) return;
        int i = mp.getPathCount();
        // getPath returns the nodes from the root down to the selected node, in that order.
        Object[] pathname = mp.getPath();

        //取得データから順にファイル名を構築
        for (int j = 0; j < i; j++) {
            //先頭はルートノードなのでパスネーム取り出しの開始をj=1からにする。
            if (j > 0) {
                // Index 0 is the root label, which is not part of any real path, so it is skipped.
                pathName.append(pathname[j]).append(File.separator);
            }
        }

        // Because the combo is editable, the built path is shown even though it is not in the
        // history list.
        jcboFolder.setSelectedItem(pathName.toString());

    }

    //ツリーが展開される直前に呼ばれる
    public void treeWillExpand(TreeExpansionEvent event) throws ExpandVetoException {
        // Refills a folder node's children from disk just before it opens, so an expansion always
        // shows the current subfolders. The disk path is built the same way as in valueChanged and
        // ends in a separator.
        StringBuffer pathName = new StringBuffer();      //ファイル名文字列を格納するバッファを宣言

        //パス名の配列を取得
        TreePath mp = event.getPath();

        if (mp != null) {
            int i = mp.getPathCount();
            Object[] pathname = mp.getPath();

            //取得データから順にファイル名を構築
            for (int j = 0; j < i; j++) {
                //先頭はルートノードなのでパスネーム取り出しの開始をj=1からにする。
                if (j > 0) {
                    pathName.append(pathname[j]).append(File.separator);
                }
            }

            Object comp = mp.getLastPathComponent();
            // Only MyMutableTreeNode folder nodes are refilled. The root and the drive nodes are
            // plain DefaultMutableTreeNode, built completely by makeRoot.
            if (comp instanceof MyMutableTreeNode) {
                MyMutableTreeNode dmtn2 = (MyMutableTreeNode) comp;
                // The old children are discarded first, so repeated expansions never duplicate
                // entries.
                dmtn2.removeAllChildren();
                File root = new File(pathName.toString());
                File[] fc = root.listFiles();
                // listFiles returns null for a folder that cannot be read or no longer exists; the
                // node is then left without children.
                if (!(fc == null)) {
                    //サブディレクトリをノードとして追加
                    for (int i2 = 0; i2 < fc.length; i2++) {
                        if (fc[i2].isDirectory()) {
                            // Only directories become children, and each child is again a
                            // MyMutableTreeNode, so it is filled the same way when it is expanded.
                            dmtn2.add(new MyMutableTreeNode(fc[i2].getName()));
                        }
                    }
                }
                // reload on this node makes the model announce the new children before the
                // expansion goes ahead.
                treeModel.reload(dmtn2);
            }
        }
    }

    /**
     * Collapsing is never vetoed and needs no work.
     */
    public void treeWillCollapse(TreeExpansionEvent event) throws ExpandVetoException {
    }

    /**
     * WindowListener インターフェースのメソッド
     */
    public void windowClosing(WindowEvent e) {
        // Closing the window disposes it. The resulting windowClosed event then runs OnExit, which
        // saves the settings and ends the process.
        dispose();
    }          //ウィンドウを閉じようとする

    public void windowActivated(WindowEvent e) {
    }      //非アクティブな状態からアクティブな状態になる

    public void windowClosed(WindowEvent e) {
        // Reached after dispose in windowClosing; this is where a window close saves the settings.
        OnExit();
    }            //ウィンドウが閉じる

    public void windowDeactivated(WindowEvent e) {
    }    //アクティブな状態から非アクティブな状態になる
    public void windowIconified(WindowEvent e) {
    }      //最小化される
    public void windowDeiconified(WindowEvent e) {
    }   //最小化されていたウィンドウが元に戻る
    public void windowOpened(WindowEvent e) {
    }        //ウィンドウが開く

    //タスクトレイに格納する
    void OnTray() {
        // The frame is hidden only when no icon was present before. The tray's open item or its
        // activation shows the frame again.
        try {
            if (trayIcon == null) {
                taskTrayMenu();
                // JFrame を非表示
                this.setVisible(false);
            }
        } catch (Exception e) {
            StringWriter sw = new StringWriter();
            e.printStackTrace(new PrintWriter(sw));
            new ErrorDialog(new JFrame(), sw.toString());
        }
    }

    //終了
    void OnExit() {
        // Removes any tray icon, writes commonProperties through SetProperties, and ends the JVM
        // with status 0. The exit menu, the tray close item and a window close all pass through
        // here.
        try {
            //トレイアイコンが存在したら削除
            if (trayIcon != null) {
                // The icon is removed before System.exit so that it does not stay behind in the
                // tray.
                SystemTray.getSystemTray().remove(trayIcon);
                trayIcon = null;
            }
            //プロパティファイルに変更した値を保存
            new SetProperties(commonProperties);

            //プロセス終了
            System.exit(0);
        } catch (Exception e) {
            StringWriter sw = new StringWriter();
            e.printStackTrace(new PrintWriter(sw));
            new ErrorDialog(new JFrame(), sw.toString());
        }
    }

    //検索結果をクリアする
    void OnClear() {
        // Clears only the pane; the find count is reset separately at the start of the next
        // search.
        jtxtResult.setText("");
    }

    //検索結果を全選択する
    void OnAllSel() {
        // Focus is requested first, because a text component paints its selection while it holds
        // focus.
        jtxtResult.requestFocusInWindow();
        jtxtResult.selectAll();
    }

    //選択範囲をコピーする
    void OnCopy() {
        // Copies the result pane's current selection to the system clipboard; with nothing
        // selected, nothing is copied.
        jtxtResult.copy();
    }

    //検索開始
    void OnSearch() {
        //ここで、スレッドを使って処理を行う。

        //まず、検索するフォルダが未入力の場合にチェックして異常終了させる。
        if (jcboFolder.getSelectedItem() == null) {
            // Validation runs on the event thread before any worker exists. An empty folder, or
            // all three patterns blank, shows a message and returns without touching the progress
            // state.
            new ErrorDialog(new JFrame(), "検索するフォルダを指定してください。");
            return;
        } else if (((String) jcboFolder.getSelectedItem()).trim().equals("")) {
            new ErrorDialog(new JFrame(), "検索するフォルダを指定してください。");
            return;
        }

        //つぎに、検索する文字列がすべてブランクの場合にチェックして異常終了させる。
        int regExblnBlank1 = 0;
        // Each flag becomes 1 when its pattern combo is null or blank after trimming; a search
        // needs at least one flag still at 0.
        int regExblnBlank2B = 0;
        int regExblnBlank3C = 0;

        if (jcboRegEx.getSelectedItem() == null) {
            regExblnBlank1 = 1;
        } else {
            if (((String) jcboRegEx.getSelectedItem()).trim().equals("")) {
                regExblnBlank1 = 1;
            }
        }
        if (jcboRegExB.getSelectedItem() == null) {
            regExblnBlank2B = 1;
        } else {
            if (((String) jcboRegExB.getSelectedItem()).trim().equals("")) {
                regExblnBlank2B = 1;
            }
        }
        if (jcboRegExC.getSelectedItem() == null) {
            regExblnBlank3C = 1;
        } else {
            if (((String) jcboRegExC.getSelectedItem()).trim().equals("")) {
                regExblnBlank3C = 1;
            }
        }
        if ((regExblnBlank1 == 1) && (regExblnBlank2B == 1) && (regExblnBlank3C == 1)) {
            new ErrorDialog(new JFrame(), "検索する文字列を最低ひとつは指定してください。");
            return;
        }
        //以下は、検索実行中のプログレスバーなどの表示
        threadEndFlg = 0;

        // The counters are reset and a new monitor is made for every run, so a cancelled earlier
        // run does not carry over.
        progressCnt = 0;

        // A ProgressMonitor closes itself once setProgress reaches its maximum of 100, which
        // happens when the last counted file has been searched.
        progressMonitor = new ProgressMonitor(this, "", "", 0, 100);


        //新規にスレッドを作成
        Thread thread = new Thread() {
            // The worker runs the two phases in order: getFileNum sets progressMax, then
            // searchStart uses it as the divisor. Each phase starts only while threadEndFlg is
            // still 0, so a cancel during counting skips the search entirely.
            @Override
            public void run() {

                //画面の操作はイベントディスパッチスレッドで行う
                SwingUtilities.invokeLater(new Runnable() {
                    // Disabling the frame and changing the cursor are posted to the event dispatch
                    // thread, so the frame stays locked while the worker runs.
                    public void run() {
                        //フレームは操作不可にする。
                        setEnabled(false);
                        //カーソルを砂時計にする
                        setCursor(new Cursor(Cursor.WAIT_CURSOR));
                    }
                });

                if (threadEndFlg == 0) {
                    progressMax = getFileNum();
                }

                if (threadEndFlg == 0) {
                    searchStart();
                }

                //画面の操作はイベントディスパッチスレッドで行う
                SwingUtilities.invokeLater(new Runnable() {
                    // Posted after both phases end. It re-enables the frame and writes the final
                    // status, which depends on whether threadEndFlg was set.
                    public void run() {
                        //フレームを操作可能にする。
                        setEnabled(true);
                        //カーソルを元に戻す
                        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

                        if (threadEndFlg == 1) {
                            statusBar2.setText("　検索を中止しました。");
                        } else {
                            statusBar2.setText("　検索完了");
                        }
                    }
                });
            }
        };
        //スレッドスタート
        thread.start();
    }

    //再読み込み
    void OnReload() {
        //カーソルを砂時計に変更する
        setCursor(new Cursor(Cursor.WAIT_CURSOR));

        // Mode 0 makes makeRoot clear and refill the existing root instead of creating a new one,
        // so the model keeps the same root; reload then redraws the whole tree.
        root = makeRoot("", 0);
        treeModel.reload();

        //カーソルを元に戻す
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    //JGrepperについて
    void OnAbout() {
        // Each information dialog gets a new, invisible JFrame as its owner; the licence items
        // below work the same way.
        new FormAbout(new JFrame());
    }

    //GNU General Public License version 3 (GPLv3)
    void OnAboutGPL() {
        new FormAboutGpl(new JFrame());
    }

    //Apache License Version 2.0
    void OnAboutASF() {
        new FormAboutAsf(new JFrame());
    }

    //The Legion of the Bouncy Castle (MIT License)
    void OnAboutBouncyCastle() {
        new FormAboutBouncyCastle(new JFrame());
    }

    //NOTICE
    void OnAboutNOTICE() {
        new FormNOTICE(new JFrame());
    }

    /**
     * 「検索するファイル」ボタンのクリックイベント
     */
    void OnFileRefClick() {
        // FormRange receives the shared settings object. A non-empty filter string from it
        // replaces the file combo text, and an empty string leaves the combo unchanged.
        FormRange frmRange = new FormRange(new JFrame(), commonProperties);
        if (!frmRange.getFileName().equals("")) {
            jcboFile.setSelectedItem(frmRange.getFileName());
        }
    }

    /**
     * 「履歴クリア」ボタンのクリックイベント
     */
    void OnFileClrClick() {
        // Both the list and the stored array are cleared. historyUpdate and InitPanelArea accept a
        // null array, so the next search starts a fresh history.
        jcboFile.removeAllItems();
        commonProperties.setFileName(null);
    }

    /**
     * 「履歴クリア」ボタンのクリックイベント
     */
    void OnFolderClrClick() {
        // Same as the file history: the folder combo is emptied and the stored folder history
        // becomes null.
        jcboFolder.removeAllItems();
        commonProperties.setFolderPath(null);
    }

    /**
     * 「正規表現入力」ボタンのクリックイベント
     */
    void OnRegExClick() {
        //共通プロパティクラスをパラメータとしてフォームCondのインスタンスを生成。
        FormCond frmFormCond = new FormCond(new JFrame(), commonProperties);
        // A non-empty pattern from FormCond becomes this combo's selection; the editable combo
        // accepts it even though it is not in the list.
        if (!frmFormCond.getRegex().equals("")) {
            jcboRegEx.setSelectedItem(frmFormCond.getRegex());
        }
    }

    /**
     * 「正規表現入力」ボタンのクリックイベント(B)
     */
    void OnRegExBClick() {
        //共通プロパティクラスをパラメータとしてフォームCondのインスタンスを生成。
        FormCond frmFormCond = new FormCond(new JFrame(), commonProperties);
        // Same as OnRegExClick, but the result goes into pattern B.
        if (!frmFormCond.getRegex().equals("")) {
            jcboRegExB.setSelectedItem(frmFormCond.getRegex());
        }
    }

    /**
     * 「正規表現入力」ボタンのクリックイベント(C)
     */
    void OnRegExCClick() {
        //共通プロパティクラスをパラメータとしてフォームCondのインスタンスを生成。
        FormCond frmFormCond = new FormCond(new JFrame(), commonProperties);
        // Same as OnRegExClick, but the result goes into pattern C.
        if (!frmFormCond.getRegex().equals("")) {
            jcboRegExC.setSelectedItem(frmFormCond.getRegex());
        }
    }

    //ツリー作成
    private DefaultMutableTreeNode makeRoot(String msg, int intMode) {
        //必要な変数を宣言
        SplashScreen splash = null;    //スプラッシュスクリーンのインスタンス格納用
        // Builds the folder tree: one node per file-system root, each holding one lazily filled
        // node per top-level directory. Mode 1, used at startup, draws progress on the splash
        // screen; mode 0, used by OnReload, reuses this.root.
        Graphics2D graphics = null;
        Dimension dimension = null;

        // getSplashScreen returns null when the JVM was started without a splash screen, and every
        // drawing step below is then skipped.
        if (intMode == 1) {
            //スプラッシュスクリーンのインスタンス生成
            splash = SplashScreen.getSplashScreen();
            if (!(splash == null)) {
                //Graphicsインスタンス生成
                graphics = splash.createGraphics(); //グラフィック作成
                dimension = splash.getSize();                        //サイズ取得
            }
        }

        File selectedFile = new File(System.getProperty("user.dir"));
        // A fresh root labelled コンピュータ is made here; mode 0 replaces it with the existing root.
        DefaultMutableTreeNode root = new DefaultMutableTreeNode("コンピュータ");

        if (intMode == 0) {
            root = this.root;
            // The old drive nodes are removed, so the rebuilt list replaces them rather than
            // extending them.
            root.removeAllChildren();
        }

        //ルートファイルを取得
        File[] roots = File.listRoots();

        for (int i = 0; i < roots.length; i++) {
            //ドライブを選択
            DefaultMutableTreeNode dmn = null;
            // On Windows a root such as "C:\" is labelled with its first two characters, "C:", and
            // valueChanged appends the separator back to give "C:\". Elsewhere the full root path
            // is the label.
            if (System.getProperty("os.name").toUpperCase().startsWith("WINDOWS")) {
                dmn = new DefaultMutableTreeNode(roots[i].getPath().substring(0, 2));
            } else {
                dmn = new DefaultMutableTreeNode(roots[i].getPath());
            }

            File[] fc = null;
            //ルートのファイルリスト
            fc = (new File(roots[i].getPath())).listFiles();

            // A root that cannot be listed yields null; its drive node is still added, just
            // without folders.
            if (!(fc == null)) {
                for (int j = 0; j < fc.length; j++) {
                    if (fc[j].isDirectory()) {
                        if (intMode == 1) {
                            // For each top-level folder, the splash area is cleared to
                            // transparent, normal painting is restored, and two white lines are
                            // drawn: a fixed message and the current folder's path.
                            if (!(splash == null)) {
                                //グラフィック領域をクリア
                                graphics.setComposite(AlphaComposite.Clear);
                                graphics.fillRect(0, 0, dimension.width, dimension.height);

                                //グラフィック領域を再生
                                graphics.setPaintMode();

                                //メッセージ描画
                                graphics.setColor(Color.WHITE); //文字色の設定
                                graphics.drawString("フォルダを検索中...", 10, 95); //文字列描画
                                // The root path and folder name are joined directly, so "C:\" and
                                // "Users" show as "C:\Users".
                                graphics.drawString((roots[i].getPath()) + (fc[j].getName()), 10, 110); //文字列描画

                                //スプラッシュ更新
                                splash.update();

                                // Each folder shown on the splash screen adds a 200 ms pause, so
                                // 25 top-level folders across all drives delay startup by 5
                                // seconds.
                                try {
                                    // 200ミリ秒待機（表示のウエイト用）
                                    Thread.sleep(200);
                                } catch (InterruptedException e) {
                                    StringWriter sw = new StringWriter();
                                    e.printStackTrace(new PrintWriter(sw));
                                    // An interrupted sleep is reported, and building the tree
                                    // continues.
                                    new ErrorDialog(new JFrame(), sw.toString());
                                }
                            }
                        }
                        // This folder's subfolders are not read here: searchDir returns an empty
                        // node that treeWillExpand fills later.
                        dmn.add(searchDir(fc[j]));
                    }
                }
            }
            // The drive node is attached after its folders, once for each entry of File.listRoots.
            root.add(dmn);
        }
        return root;
    }

    /**
     * Wraps a folder name in an empty MyMutableTreeNode. Only the name is stored; the full path is
     * rebuilt from the chain of nodes when needed.
     */
    private MyMutableTreeNode searchDir(File dir) {
        // ディレクトリ名のノードを返す（子ノードは展開時に作成する）
        return new MyMutableTreeNode(dir.getName());
    }

    /**
     * Moves the current selections to the front of the file, folder and three pattern histories,
     * drops duplicates, caps each at twenty, refills the combos and stores the arrays. It also
     * stores the chosen encoding. searchStart calls it once at the end of a run.
     */
    void historyUpdate() {

        try {
            int i, j;
            String[] fileName2 = null;
            // Padded with "" so that unused slots are blank rather than null; blank file and
            // folder entries are filtered out again when the combo is refilled.
            String[] fileName3 = new String[20];        //上で保持するファイル
            String[] folderPath2;
            String[] folderPath3 = new String[20];      //上で保持するフォルダパス

            for (i = 0; i < 20; i++) {
                fileName3[i] = "";
            }


            //検索するファイルの出力
            // String型の配列を受け取る

            fileName2 = commonProperties.getFileName();     //履歴から取得

            //逆に付け足していく
            i = 0;
            // Example: the selection "*.java" and the history ["*.txt", "*.java", "*.xml"] give
            // ["*.java", "*.txt", "*.xml", "", ...], with the old "*.java" skipped as a duplicate.
            fileName3[i] = (String) jcboFile.getSelectedItem();     //新しいアイテムを上に
            i++;
            if (!(fileName2 == null)) {
                for (j = 0; j < 20; j++) {
                    // i < 20 stops copying once the array is full, so the oldest entries fall off.
                    // A history entry is skipped when it is null, blank, or its trimmed text
                    // equals the current selection.
                    if (i < 20 && !(fileName2[j] == null) && !(fileName2[j].trim().equals(""))
                            && !(fileName2[j].trim().equals(jcboFile.getSelectedItem()))) {
                        fileName3[i] = fileName2[j];
                        i++;
                    }
                }

            }
            if (!(fileName3 == null)) {
                //コンボボックス項目初期化
                jcboFile.removeAllItems();

                // After removeAllItems the first item added becomes selected; that item is
                // normally the current selection from slot 0, so the selection survives the
                // refill.
                for (i = 0; i < fileName3.length; i++) {
                    if (!(fileName3[i] == null)) {
                        if (!fileName3[i].trim().equals("")) jcboFile.addItem(fileName3[i]);
                    }
                }
                commonProperties.setFileName(fileName3);
            }

            for (i = 0; i < 20; i++) {
                folderPath3[i] = "";
            }

            //検索フォルダの出力
            // String型の配列を受け取る

            folderPath2 = commonProperties.getFolderPath();     //履歴から取得

            //逆に付け足していく
            i = 0;
            // The folder history follows the same move-to-front rule, with the same filters and
            // the same limit of twenty.
            folderPath3[i] = (String) jcboFolder.getSelectedItem(); //新しいアイテムを上に
            i++;
            if (!(folderPath2 == null)) {
                for (j = 0; j < 20; j++) {
                    if (i < 20 && !(folderPath2[j] == null) && !(folderPath2[j].trim().equals(""))
                            && !(folderPath2[j].trim().equals(jcboFolder.getSelectedItem()))) {
                        folderPath3[i] = folderPath2[j];
                        i++;
                    }
                }
            }
            if (!(folderPath3 == null)) {
                //コンボボックス項目初期化
                jcboFolder.removeAllItems();

                for (i = 0; i < folderPath3.length; i++) {
                    if (!(folderPath3[i] == null)) {
                        if (!folderPath3[i].trim().equals("")) jcboFolder.addItem(folderPath3[i]);
                    }
                }
                commonProperties.setFolderPath(folderPath3);
            }

            //選択された文字コード（言語）情報を取得
            commonProperties.setEncode((String) jcboEnc.getSelectedItem());

            String[] regEx2;
            String[] regEx3 = new String[20];

            for (i = 0; i < 20; i++) {
                regEx3[i] = "";
            }

            //検索する文字列の出力
            // String型の配列を受け取る

            regEx2 = commonProperties.getRegEx();     //履歴から取得

            i = 0;
            // Pattern histories use a looser filter: only null entries and entries whose trimmed
            // text equals the current pattern are skipped, so blank strings stay in the list.
            regEx3[i] = (String) jcboRegEx.getSelectedItem();
            i++;
            //逆に付け足していく
            if (!(regEx2 == null)) {
                for (j = 0; j < 20; j++) {
                    if (i < 20 && !(regEx2[j] == null) && !(regEx2[j].trim().equals(jcboRegEx.getSelectedItem()))) {
                        regEx3[i] = regEx2[j];
                        i++;
                    }
                }

            }
            if (!(regEx3 == null)) {
                //コンボボックス項目初期化
                jcboRegEx.removeAllItems();

                for (i = 0; i < regEx3.length; i++) {
                    if (!(regEx3[i] == null)) {
                        jcboRegEx.addItem(regEx3[i]);
                    }
                }
                commonProperties.setRegEx(regEx3);
            }

            String[] regExB2;
            String[] regExB3 = new String[20];

            for (i = 0; i < 20; i++) {
                regExB3[i] = "";
            }

            //検索する文字列Bの出力
            // String型の配列を受け取る

            regExB2 = commonProperties.getRegExB();     //履歴から取得

            i = 0;
            regExB3[i] = (String) jcboRegExB.getSelectedItem();
            i++;
            //逆に付け足していく
            if (!(regExB2 == null)) {
                for (j = 0; j < 20; j++) {
                    // Pattern B's history follows the same looser rule as the first pattern, and
                    // pattern C's below does too.
                    if (i < 20 && !(regExB2[j] == null) && !(regExB2[j].trim().equals(jcboRegExB.getSelectedItem()))) {
                        regExB3[i] = regExB2[j];
                        i++;
                    }
                }

            }
            if (!(regExB3 == null)) {
                //コンボボックス項目初期化
                jcboRegExB.removeAllItems();

                for (i = 0; i < regExB3.length; i++) {
                    if (!(regExB3[i] == null)) {
                        jcboRegExB.addItem(regExB3[i]);
                    }
                }
                commonProperties.setRegExB(regExB3);
            }

            String[] regExC2;
            String[] regExC3 = new String[20];

            for (i = 0; i < 20; i++) {
                regExC3[i] = "";
            }

            //検索する文字列Cの出力
            // String型の配列を受け取る

            regExC2 = commonProperties.getRegExC();     //履歴から取得

            i = 0;
            regExC3[i] = (String) jcboRegExC.getSelectedItem();
            i++;
            //逆に付け足していく
            if (!(regExC2 == null)) {
                for (j = 0; j < 20; j++) {
                    if (i < 20 && !(regExC2[j] == null) && !(regExC2[j].trim().equals(jcboRegExC.getSelectedItem()))) {
                        regExC3[i] = regExC2[j];
                        i++;
                    }
                }

            }
            if (!(regExC3 == null)) {
                //コンボボックス項目初期化
                jcboRegExC.removeAllItems();

                for (i = 0; i < regExC3.length; i++) {
                    if (!(regExC3[i] == null)) {
                        jcboRegExC.addItem(regExC3[i]);
                    }
                }
                commonProperties.setRegExC(regExC3);
            }


        } catch (Exception e) {
            StringWriter sw = new StringWriter();
            e.printStackTrace(new PrintWriter(sw));
            new ErrorDialog(new JFrame(), sw.toString());
        }
    }

    //ファイル数の取得
    long getFileNum() {
        // First phase of the worker thread. It clears the result pane and counts the files the
        // filter accepts in the chosen folder and, when subfolders are on, in every folder below
        // it. The result becomes progressMax, and a cancel through the monitor sets threadEndFlg
        // and returns the count reached so far.
        try {
            String[] fileName;

            //結果表示クリア
            jtxtResult.setText("");
            statusBar2.setText("　");

            //検索するファイル名を取得
            if (jcboFile.getSelectedItem() == null) {
                // A null file or folder selection gives a count of 0 without walking anything.
                return 0;
            }

            //検索フォルダを取得。
            if (jcboFolder.getSelectedItem() == null) {
                return 0;
            }

            long fileCnt = 0;

            //ファイル名に複数指定があった場合、分解してフィルタ用配列にする。
            fileName = ((String) jcboFile.getSelectedItem()).split(";");

            //フィルタオブジェクトのインスタンス生成
            SearchFileFilter rf = new SearchFileFilter(fileName);            //インスタンス

            // rootFolderを開く
            File list[] = (new File((String) jcboFolder.getSelectedItem())).listFiles();
            // listFiles returns null when the folder does not exist or cannot be read, and the
            // count then stays 0.
            if (!(list == null)) {
                // rootFolder内のファイルをループ処理
                boolean existFileFlag = false;
                for (int i = 0; i < list.length; i++) {
                    // Directories are entered only when the subfolder box is checked.
                    if (list[i].isDirectory()) {
                        // サブディレクトリならば再帰処理して
                        if (jchkSubFolder.isSelected()) {
                            // getNextFileNum returns the running sum it was given plus everything
                            // below this folder, so its result replaces fileCnt.
                            fileCnt = getNextFileNum(list[i], rf, fileCnt);
                        }
                    } else {
                        // The folder's filtered listing is taken once, on its first plain-file
                        // entry, and its length added. A folder with 10 files of which the filter
                        // accepts 4 adds 4, not 10 and not 4 ten times. A folder holding only
                        // subfolders adds nothing for itself.
                        if (!existFileFlag) {
                            existFileFlag = true;
                            //フィルタに一致するファイルの件数を加算する
                            File filteredList[] = (new File((String) jcboFolder.getSelectedItem())).listFiles(rf);
                            if (!(filteredList == null)) {
                                fileCnt += filteredList.length;
                            }
                        }
                    }

                    // While counting, the bar is held at 1 percent, and the note and status bar
                    // show the running total.
                    progressMonitor.setNote("ファイルの総数を調べています " + fileCnt);
                    progressMonitor.setProgress(1);
                    statusBar2.setText("　検索対象ファイルの総数を調べています... " + fileCnt + " 個");

                    //強制停止されたらループを抜ける
                    if (threadEndFlg == 1) {
                        break;
                    }

                    //プログレスモニタ停止ボタン押下時ループを抜ける
                    if (progressMonitor.isCanceled()) {
                        // A cancel click becomes threadEndFlg = 1, which also stops the recursive
                        // calls and keeps the worker from starting searchStart.
                        threadEndFlg = 1;
                        break;
                    }
                }
            }

            // The final status line shows the total that becomes progressMax.
            statusBar2.setText("　検索対象ファイルの総数 " + fileCnt + " 個");
            return fileCnt;

        } catch (Exception e) {
            // On an exception the trace is shown and 0 is returned.
            StringWriter sw = new StringWriter();
            e.printStackTrace(new PrintWriter(sw));
            new ErrorDialog(new JFrame(), sw.toString());
            return 0;
        }
    }

    //ファイル数の取得　次層
    long getNextFileNum(File rootFolder, FilenameFilter rf, long fileCnt) {
        // Recursive helper for getFileNum. It adds this folder's filtered count to fileCnt and
        // returns the new total, entering every subfolder without checking the subfolder box,
        // which the top-level caller has already checked.
        try {
            // rootFolderを開く
            File list[] = rootFolder.listFiles();
            if (list == null) {   //中身がないのでリターン
                // A folder that cannot be listed adds nothing; the running total passes through
                // unchanged.
                return fileCnt;
            }

            // rootFolder内のファイルをループ処理
            boolean existFileFlag = false;
            for (int i = 0; i < list.length; i++) {
                if (list[i].isDirectory()) {
                    // サブディレクトリならば再帰処理
                    fileCnt = getNextFileNum(list[i], rf, fileCnt);
                } else {
                    // The same once-per-folder filtered count as in getFileNum: 2 accepted files
                    // here and a running total of 5 return 7.
                    if (!existFileFlag) {
                        existFileFlag = true;
                        //フィルタに一致するファイルの件数を加算する
                        File filteredList[] = rootFolder.listFiles(rf);
                        if (!(filteredList == null)) {
                            fileCnt += filteredList.length;
                        }

                    }
                }

                progressMonitor.setNote("ファイルの総数を調べています " + fileCnt);
                progressMonitor.setProgress(1);
                statusBar2.setText("　検索対象ファイルの総数を調べています... " + fileCnt + " 個");

                //強制停止されたらループを抜ける
                if (threadEndFlg == 1) {
                    break;
                }

                //プログレスモニタ停止ボタン押下時ループを抜ける
                if (progressMonitor.isCanceled()) {
                    // Breaking here returns the partial total; each caller up the recursion then
                    // sees threadEndFlg and breaks too.
                    threadEndFlg = 1;
                    break;
                }
            }
            return fileCnt;
        } catch (Exception e) {
            StringWriter sw = new StringWriter();
            e.printStackTrace(new PrintWriter(sw));
            new ErrorDialog(new JFrame(), sw.toString());
            return 0;
        }
    }

    //検索処理
    void searchStart() {
        //必要な変数の宣言
        int i;
        // Second phase of the worker thread. It walks the same folders as getFileNum, passes every
        // accepted file to a reader chosen by extension, and collects all output in one
        // StringBuffer that reaches the pane only after the walk. Output opens with an HTML header
        // or a format-2 condition block and closes with the matching footer; the histories are
        // updated afterwards.
        StringBuffer sb = new StringBuffer();
        String[] fileName;
        // Stays null until a .zip is met with ZIP searching on. Each such archive gets a new
        // buffer, which resultFormatZip fills with "[ZIP]" and the archive path.
        StringBuffer sbZip = null; //ZIP検索実行フラグ兼パス名を格納（（例）[ZIP]C:\Downloads\test.zip==>C:\Downloads\test2.zip

        try {
            // The content type is switched here, once per search, which is where a format chosen
            // from the menu takes effect. HTML is declared as UTF-8.
            if (commonProperties.getTextFormat().equals("0")) {
                jtxtResult.setContentType("text/html; charset=UTF-8");
            } else {
                jtxtResult.setContentType("text/plain");
            }

            //検索結果カウンタをクリア
            commonProperties.setFindCnt(0);

            //html形式の場合、ヘッダを出力
            if (commonProperties.getTextFormat().equals("0")) {
                // HTML output wraps all hits in one html/body document; the closing tags are
                // appended after the walk.
                sb.append("<html>");
                sb.append("<head>");
                sb.append("<title>JGrepper - 検索結果</title>");
                sb.append("</head>");
                sb.append("<body>");
            }

            //サクラエディタ形式の場合、検索条件を出力
            if (commonProperties.getTextFormat().equals("2")) {
                // Format 2 begins with a condition block: the first pattern, the file filter, the
                // folder, and the subfolder and case options. It then gives the encoding label as
                // a short code (both Shift-JIS labels as SJIS, the little-endian UTF-16/32 labels
                // as Unicode, the big-endian ones as UniBE), followed by a blank line.
                sb.append("□検索条件  \"");
                sb.append(jcboRegEx.getSelectedItem()); //検索する文字列
                sb.append("\"");
                sb.append(System.getProperty("line.separator"));

                sb.append("検索対象   ");
                sb.append(jcboFile.getSelectedItem()); //検索するファイル名
                sb.append(System.getProperty("line.separator"));

                sb.append("フォルダ   ");
                sb.append(jcboFolder.getSelectedItem()); //検索するフォルダ
                sb.append(System.getProperty("line.separator"));

                //サブフォルダを指定した場合
                if (jchkSubFolder.isSelected()) {
                    //サブフォルダも検索した場合
                    sb.append("    (サブフォルダも検索)");
                } else {
                    //サブフォルダも検索しない場合
                    sb.append("    (サブフォルダを検索しない)");
                }
                sb.append(System.getProperty("line.separator"));

                //大文字小文字を区別する場合
                if (jchkCaseSensitive.isSelected()) {
                    sb.append("    (英大文字小文字を区別する)");
                } else {
                    sb.append("    (英大文字小文字を区別しない)");
                }
                sb.append(System.getProperty("line.separator"));

                //正規表現：JGrepper
                sb.append("    (正規表現:JGrepper)");
                sb.append(System.getProperty("line.separator"));

                //文字コードセット
                sb.append("    (文字コードセット");
                if (jcboEnc.getSelectedItem().equals("自動判別")) {
                    sb.append("の自動判別");
                } else if (jcboEnc.getSelectedItem().equals("Shift-JIS(Windows日本語)")) {
                    sb.append("：SJIS");
                } else if (jcboEnc.getSelectedItem().equals("Shift-JIS(日本語)")) {
                    sb.append("：SJIS");
                } else if (jcboEnc.getSelectedItem().equals("EUC(日本語)")) {
                    sb.append("：EUC");
                } else if (jcboEnc.getSelectedItem().equals("JIS(日本語)")) {
                    sb.append("：JIS");
                } else if (jcboEnc.getSelectedItem().equals("Unicode(UTF-16)")) {
                    sb.append("：Unicode");
                } else if (jcboEnc.getSelectedItem().equals("Unicode(UTF-16BigEndian)")) {
                    sb.append("：UniBE");
                } else if (jcboEnc.getSelectedItem().equals("Unicode(UTF-32)")) {
                    sb.append("：Unicode");
                } else if (jcboEnc.getSelectedItem().equals("Unicode(UTF-32BigEndian)")) {
                    sb.append("：UniBE");
                } else if (jcboEnc.getSelectedItem().equals("UTF-8")) {
                    sb.append("：UTF-8");
                }
                sb.append(")");
                sb.append(System.getProperty("line.separator"));

                sb.append("    (一致した行を出力)");
                sb.append(System.getProperty("line.separator"));
                sb.append(System.getProperty("line.separator"));
            }

            //検索するファイルを取得
            if (jcboFile.getSelectedItem() == null) {
                // A null file or folder selection ends the run here, before any output is shown or
                // the history is updated.
                return;
            }

            //検索フォルダを取得。
            if (jcboFolder.getSelectedItem() == null) {
                return;
            }

            //ファイル名に複数指定があった場合、分解してフィルタ用配列にする。
            fileName = ((String) jcboFile.getSelectedItem()).split(";");

            //フィルタオブジェクトのインスタンス生成
            SearchFileFilter rf = new SearchFileFilter(fileName);            //インスタンス

            // rootFolderを開く
            File list[] = (new File((String) jcboFolder.getSelectedItem())).listFiles();
            // Output reaches the pane only when the folder could be listed; otherwise the pane
            // stays as getFileNum cleared it, while the histories are still updated below.
            if (!(list == null)) {
                // rootFolder内のファイルをループ処理
                boolean existFileFlag = false;
                for (i = 0; i < list.length; i++) {
                    if (list[i].isDirectory()) {
                        // サブディレクトリならば再帰処理
                        if (jchkSubFolder.isSelected()) {
                            // Subfolders are searched recursively only when the box is checked;
                            // each archive below still gets its own new sbZip buffer.
                            searchNext(list[i], rf, sb, sbZip);
                        }
                    } else {
                        // As in getFileNum, the filtered listing is taken once per folder on its
                        // first plain-file entry. Each accepted file is therefore searched once
                        // and counted once, which keeps progressCnt in step with progressMax.
                        if (!existFileFlag) {
                            existFileFlag = true;
                            //フィルタに一致するファイルを検索する
                            File filteredList[] = (new File((String) jcboFolder.getSelectedItem())).listFiles(rf);
                            if (!(filteredList == null)) {
                                for (int j = 0; j < filteredList.length; j++) {
                                    // The status bar shows the total and the absolute path of the
                                    // file now being searched.
                                    statusBar2.setText("　検索対象ファイルの総数 " + progressMax + " 個  " + filteredList[j].getAbsolutePath());

                                    // A directory accepted by the filter is not read, but it still
                                    // advances the progress count, just as getFileNum counted it.
                                    if (!filteredList[j].isDirectory()) {
                                        // ファイルの種類に応じて検索する
                                        if (filteredList[j].getAbsolutePath().toLowerCase().endsWith(".xls")) {
                                            // Dispatch is by lower-cased extension: .xls, .xlsx,
                                            // .doc, .ppt and .pdf go to their own readers, .zip
                                            // goes to resultFormatZip when ZIP searching is on,
                                            // and everything else is read as text. The null stream
                                            // and label arguments tell each reader to open the
                                            // file from disk.
                                            resultFormatExcel97(sb, filteredList[j].getAbsolutePath(), null, null);
                                        } else if (filteredList[j].getAbsolutePath().toLowerCase().endsWith(".xlsx")) {
                                            resultFormatExcel2007(sb, filteredList[j].getAbsolutePath(), null, null);
                                        } else if (filteredList[j].getAbsolutePath().toLowerCase().endsWith(".doc")) {
                                            resultFormatWord97(sb, filteredList[j].getAbsolutePath(), null, null);
                                        } else if (filteredList[j].getAbsolutePath().toLowerCase().endsWith(".ppt")) {
                                            resultFormatPowerPoint97(sb, filteredList[j].getAbsolutePath(), null, null);
                                        } else if (filteredList[j].getAbsolutePath().toLowerCase().endsWith(".pdf")) {
                                            resultFormatPdf(sb, filteredList[j].getAbsolutePath(), null, null);
                                        } else if (filteredList[j].getAbsolutePath().toLowerCase().endsWith(".zip")) {
                                            //ZIPの中身を検索するかどうかがオンの状態を確認して処理。
                                            if (jchkArchive.isSelected()) {
                                                // A new buffer per archive keeps one archive's label
                                                // from being prefixed to the next one's.
                                                sbZip = new StringBuffer();
                                                resultFormatZip(sb, filteredList[j].getAbsolutePath(), sbZip);
                                            } else {
                                                // With ZIP searching off, the archive's bytes are
                                                // scanned as text like any other file.
                                                resultFormat(sb, filteredList[j].getAbsolutePath(), null, null, null);
                                            }
                                        } else {
                                            resultFormat(sb, filteredList[j].getAbsolutePath(), null, null, null);
                                        }
                                    }

                                    // Progress example: after the 3rd of 12 files the bar is set
                                    // to 3 * 100 / 12 = 25 and the note reads "3/12".
                                    progressCnt = progressCnt + 1;
                                    progressMonitor.setProgress((int) ((progressCnt * 100) / progressMax));
                                    progressMonitor.setNote(progressCnt + "/" + progressMax);

                                    //強制停止されたらループを抜ける
                                    if (threadEndFlg == 1) {
                                        // A cancel breaks this file loop; the checks below then
                                        // break the loop over the folder's entries.
                                        break;
                                    }

                                    //プログレスモニタ停止ボタン押下時ループを抜ける
                                    if (progressMonitor.isCanceled()) {
                                        threadEndFlg = 1;
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    //強制停止されたらループを抜ける
                    if (threadEndFlg == 1) {
                        break;
                    }

                    //プログレスモニタ停止ボタン押下時ループを抜ける
                    if (progressMonitor.isCanceled()) {
                        threadEndFlg = 1;
                        break;
                    }
                }

                //html形式の場合、末尾を出力
                if (commonProperties.getTextFormat().equals("0")) {
                    // The footer and the pane update also run after a cancel, so the hits found so
                    // far are still shown.
                    sb.append("</body>");
                    sb.append(System.getProperty("line.separator"));
                    sb.append("</html>");
                    sb.append(System.getProperty("line.separator"));
                }

                //サクラエディタ形式の場合、フッタを出力
                if (commonProperties.getTextFormat().equals("2")) {
                    // Format 2 ends with the number of hits that the readers counted into
                    // commonProperties.
                    sb.append(String.valueOf(commonProperties.getFindCnt()));       //検索された個数
                    sb.append(" 個が検索されました。");
                    sb.append(System.getProperty("line.separator"));
                }

                //StringBufferの内容をjtxtResultに出力する
                jtxtResult.setText(sb.toString());
            }

            // The histories are updated only when the run got this far, that is, when both combos
            // had a selection.
            historyUpdate();	//コンボボックス履歴更新
        } catch (Exception e) {
            StringWriter sw = new StringWriter();
            e.printStackTrace(new PrintWriter(sw));
            new ErrorDialog(new JFrame(), sw.toString());
        }

    }

    //ファイル検索次層再帰処理
    //パラメータは、ディレクトリ、拡張子フィルタ、検索結果バッファ、ZIPパス名バッファの順
    void searchNext(File rootFolder, FilenameFilter rf, StringBuffer txtResult, StringBuffer sbZip) {
        // rootFolderを開く
        File list[] = rootFolder.listFiles();
        // Recursive helper that mirrors searchStart's top-level loop for one folder. Every
        // subfolder is searched without checking the subfolder box, and filtered files are
        // dispatched by extension into the shared result buffer. A folder that cannot be listed is
        // skipped silently.
        if (list == null) {   //中身がないので　リターン
            return;
        }

        // rootFolder内のファイルをループ処理
        boolean existFileFlag = false;
        for (int i = 0; i < list.length; i++) {
            if (list[i].isDirectory()) {
                // サブディレクトリならば再帰処理
                searchNext(list[i], rf, txtResult, sbZip);
            } else {
                // The once-per-folder filtered listing matches getNextFileNum, so the files
                // searched here are exactly the ones counted there.
                if (!existFileFlag) {
                    existFileFlag = true;
                    //フィルタに一致するファイルを検索する
                    File filteredList[] = rootFolder.listFiles(rf);
                    if (!(filteredList == null)) {
                        for (int j = 0; j < filteredList.length; j++) {
                            statusBar2.setText("　検索対象ファイルの総数 " + progressMax + " 個  " + filteredList[j].getAbsolutePath());

                            if (!filteredList[j].isDirectory()) {
                                // ファイルの種類に応じて検索する
                                if (filteredList[j].getAbsolutePath().toLowerCase().endsWith(".xls")) {
                                    resultFormatExcel97(txtResult, filteredList[j].getAbsolutePath(), null, null);
                                } else if (filteredList[j].getAbsolutePath().toLowerCase().endsWith(".xlsx")) {
                                    resultFormatExcel2007(txtResult, filteredList[j].getAbsolutePath(), null, null);
                                } else if (filteredList[j].getAbsolutePath().toLowerCase().endsWith(".doc")) {
                                    resultFormatWord97(txtResult, filteredList[j].getAbsolutePath(), null, null);
                                } else if (filteredList[j].getAbsolutePath().toLowerCase().endsWith(".ppt")) {
                                    resultFormatPowerPoint97(txtResult, filteredList[j].getAbsolutePath(), null, null);
                                } else if (filteredList[j].getAbsolutePath().toLowerCase().endsWith(".pdf")) {
                                    resultFormatPdf(txtResult, filteredList[j].getAbsolutePath(), null, null);
                                } else if (filteredList[j].getAbsolutePath().toLowerCase().endsWith(".zip")) {
                                    //ZIPの中身を検索するかどうかがオンの状態を確認して処理。
                                    if (jchkArchive.isSelected()) {
                                        // Same per-archive buffer as in searchStart.
                                        sbZip = new StringBuffer();
                                        resultFormatZip(txtResult, filteredList[j].getAbsolutePath(), sbZip);
                                    } else {
                                        resultFormat(txtResult, filteredList[j].getAbsolutePath(), null, null, null);
                                    }
                                } else {
                                    resultFormat(txtResult, filteredList[j].getAbsolutePath(), null, null, null);
                                }
                            }

                            // Same progress arithmetic as in searchStart, so the percentage rises
                            // steadily across all folders.
                            progressCnt = progressCnt + 1;
                            progressMonitor.setProgress((int) ((progressCnt * 100) / progressMax));
                            progressMonitor.setNote(progressCnt + "/" + progressMax);

                            //強制停止されたらループを抜ける
                            if (threadEndFlg == 1) {
                                break;
                            }

                            //プログレスモニタ停止ボタン押下時ループを抜ける
                            if (progressMonitor.isCanceled()) {
                                threadEndFlg = 1;
                                break;
                            }
                        }
                    }
                }
            }

            //強制停止されたらループを抜ける
            if (threadEndFlg == 1) {
                // Checked after every entry, including after a recursive call returns, so a cancel
                // deep in the tree unwinds every level.
                break;
            }

            //プログレスモニタ停止ボタン押下時ループを抜ける
            if (progressMonitor.isCanceled()) {
                threadEndFlg = 1;
                break;
            }
        }

    }

    void resultFormatZip(StringBuffer txtResult, String TargetFileName, StringBuffer sbZip) {
        // Searches every non-directory entry of one archive with the reader chosen by the entry's
        // extension. The entry name is passed as the file name and the archive label as strFlag;
        // nested .zip entries are skipped.
        try {
            String tmpString;
            // The label is "[ZIP]" plus the archive path, such as "[ZIP]C:\dl\a.zip". A non-empty
            // buffer would get " ==> " and the path appended instead, but the callers in this
            // class always pass a new, empty buffer.
            if (sbZip.toString().equals("")) {
                sbZip.append("[ZIP]" + TargetFileName);
            } else {
                sbZip.append(" ==> " + TargetFileName);
            }

            //外側のzipファイルクラスをインスタンス化
            ZipFile zip = new ZipFile(TargetFileName);

            //外側のzipファイル内のエントリーのリストを取得
            for (Enumeration e = zip.getEntries(); e.hasMoreElements(); ) {
                //エントリーを取得
                tmpString = e.nextElement().toString();

                //内側のジップファイルエントリークラスをインスタンス化
                ZipEntry zipInEntry = zip.getEntry(tmpString);

                //フォルダでない場合のみ処理する。
                if (!zipInEntry.isDirectory()) {
                    // Two separate streams are opened on the same entry: resultFormat uses in2 for
                    // charset detection and then decodes the text from in. The other readers use
                    // only in.
                    InputStream in = zip.getInputStream(zipInEntry);
                    InputStream in2 = zip.getInputStream(zipInEntry);

                    //エントリーの種類に応じて検索する
                    if (zipInEntry.getName().toLowerCase().endsWith(".xls")) {
                        // Entry names are compared lower-cased, so "Report.XLS" inside the archive
                        // goes to the Excel reader.
                        resultFormatExcel97(txtResult, zipInEntry.getName(), in, sbZip.toString());
                    } else if (zipInEntry.getName().toLowerCase().endsWith(".xlsx")) {
                        resultFormatExcel2007(txtResult, zipInEntry.getName(), in, sbZip.toString());
                    } else if (zipInEntry.getName().toLowerCase().endsWith(".doc")) {
                        resultFormatWord97(txtResult, zipInEntry.getName(), in, sbZip.toString());
                    } else if (zipInEntry.getName().toLowerCase().endsWith(".ppt")) {
                        resultFormatPowerPoint97(txtResult, zipInEntry.getName(), in, sbZip.toString());
                    } else if (zipInEntry.getName().toLowerCase().endsWith(".pdf")) {
                        resultFormatPdf(txtResult, zipInEntry.getName(), in, sbZip.toString());
                    } else if (zipInEntry.getName().toLowerCase().endsWith(".zip")) {
                        //ネストされたZIPファイルまで検索せず。
                    } else {
                        // Text entries get both streams. The non-null label makes resultFormat
                        // read the given streams instead of opening the entry name as a disk path.
                        resultFormat(txtResult, zipInEntry.getName(), in, in2, sbZip.toString());
                    }

                    // Both streams are closed after each entry, whichever reader ran.
                    in.close();
                    in2.close();
                }
            }
            // The archive is closed after the last entry. An exception raised in this method ends
            // the scan of this archive and shows the trace.
            zip.close();
        } catch (Exception e) {
            StringWriter sw = new StringWriter();
            e.printStackTrace(new PrintWriter(sw));
            new ErrorDialog(new JFrame(), sw.toString());
        }
    }

    //HTML形式で出力するファイル名や行の文字列の特殊文字をエスケープする
    static String escapeHtml(String str) {
        // Escapes &, <, > and " for HTML output. & is replaced first so that the ampersands of the
        // entities added later are not escaped again: "a<b&c" becomes "a&lt;b&amp;c".
        return str.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /**
     * Searches one text file or text ZIP entry line by line. fpn is the disk path or the entry
     * name. When strFlag, the ZIP label, is non-null, in and in2 are two streams on the entry;
     * otherwise fpn is opened here. Each hit is appended to txtResult in the current output
     * format.
     */
    void resultFormat(StringBuffer txtResult, String fpn, InputStream in, InputStream in2, String strFlag) {
        // Declared outside the try so that the finally block can close them even when decoding or
        // matching throws.
        InputStream is = null;
        InputStream is2 = null;
        try {
            String strBuf;
            // Short code shown after the position in format 2 when automatic detection is on, such
            // as [SJIS].
            String tmpCode = "";    //検索結果表示用文字コード
            InputStreamReader isr = null;

            // strFlag doubles as the source switch: non-null means read the ZIP entry from in,
            // null means open fpn from disk.
            if (strFlag != null) {
                is = in;
            } else {
                is = new FileInputStream(fpn);
            }

            //自動判別を選択した場合の処理
            if (jcboEnc.getSelectedItem().equals("自動判別")) {

                // Detection reads a separate stream, is2, because the bytes it consumes could no
                // longer be decoded from the same stream; the text itself is then read from is.
                UniversalDetector detector = new UniversalDetector(null);

                if (strFlag != null) {
                    is2 = in2;
                } else {
                    is2 = new FileInputStream(fpn);
                }

                // Data is fed in 4096-byte chunks until the stream ends or the detector reports it
                // has decided, which can be long before the end of a large file.
                byte[] buf = new byte[4096];

                int nread;

                while ((nread = is2.read(buf)) > 0 && !detector.isDone()) {
                    detector.handleData(buf, 0, nread);
                }

                is2.close();

                // dataEnd tells the detector that no more data follows, so it settles on its best
                // result; getDetectedCharset returns null when it cannot decide.
                detector.dataEnd();

                String tmpCharsetName = detector.getDetectedCharset();

                // Detector names are mapped to Java charset names. Any name not listed falls back
                // to MS932 with the code SJIS.
                if (tmpCharsetName != null) {
                    //ISO-2022-JP→JIS(日本語)
                    //SHIFT_JIS→Shift-JIS(Windows日本語)
                    //EUC-JP→EUC(日本語)
                    //UTF-8→UTF-8
                    //UTF-16LE→Unicode(UTF-16)
                    //UTF-16BE→Unicode(UTF-16BE)
                    //UTF-32LE→Unicode(UTF-32)
                    //UTF-32BE→Unicode(UTF-32BE)
                    //その他→Shift-JIS(Windows日本語)
                    if (tmpCharsetName.equals("ISO-2022-JP")) {
                        isr = new InputStreamReader(is, "ISO2022JP");
                        tmpCode = "JIS";
                    } else if (tmpCharsetName.equals("SHIFT_JIS")) {
                        isr = new InputStreamReader(is, "MS932");
                        tmpCode = "SJIS";
                    } else if (tmpCharsetName.equals("EUC-JP")) {
                        isr = new InputStreamReader(is, "EUC_JP");
                        tmpCode = "EUC";
                    } else if (tmpCharsetName.equals("UTF-8")) {
                        isr = new InputStreamReader(is, "UTF8");
                        tmpCode = "UTF-8";
                    } else if (tmpCharsetName.equals("UTF-16LE")) {
                        isr = new InputStreamReader(is, "UnicodeLittle");
                        tmpCode = "Unicode";
                    } else if (tmpCharsetName.equals("UTF-16BE")) {
                        isr = new InputStreamReader(is, "UnicodeBig");
                        tmpCode = "UniBE";
                    } else if (tmpCharsetName.equals("UTF-32LE")) {
                        isr = new InputStreamReader(is, "UTF_32LE_BOM");
                        tmpCode = "Unicode";
                    } else if (tmpCharsetName.equals("UTF-32BE")) {
                        isr = new InputStreamReader(is, "UTF_32BE_BOM");
                        tmpCode = "UniBE";
                    } else {
                        //その他の文字コードはShift-JISとして処理する。
                        isr = new InputStreamReader(is, "MS932");
                        tmpCode = "SJIS";
                    }
                } else {
                    // Without a decision from the detector, the file is read as MS932.
                    isr = new InputStreamReader(is, "MS932");
                    tmpCode = "SJIS";
                }

                // reset clears the detector's state; a new detector is created for each file
                // anyway.
                detector.reset();
            } else if (jcboEnc.getSelectedItem().equals("Shift-JIS(Windows日本語)")) {
                // Manual choices map each label to one Java charset: the Windows Shift-JIS label
                // to MS932, the plain Shift-JIS label to SJIS, and the UTF-32 labels to the
                // BOM-aware UTF_32LE_BOM and UTF_32BE_BOM names.
                isr = new InputStreamReader(is, "MS932");
                tmpCode = "SJIS";
            } else if (jcboEnc.getSelectedItem().equals("Shift-JIS(日本語)")) {
                isr = new InputStreamReader(is, "SJIS");
                tmpCode = "SJIS";
            } else if (jcboEnc.getSelectedItem().equals("EUC(日本語)")) {
                isr = new InputStreamReader(is, "EUC_JP");
                tmpCode = "EUC";
            } else if (jcboEnc.getSelectedItem().equals("JIS(日本語)")) {
                isr = new InputStreamReader(is, "ISO2022JP");
                tmpCode = "JIS";
            } else if (jcboEnc.getSelectedItem().equals("Unicode(UTF-16)")) {
                isr = new InputStreamReader(is, "UnicodeLittle");
                tmpCode = "Unicode";
            } else if (jcboEnc.getSelectedItem().equals("Unicode(UTF-16BigEndian)")) {
                isr = new InputStreamReader(is, "UnicodeBig");
                tmpCode = "UniBE";
            } else if (jcboEnc.getSelectedItem().equals("Unicode(UTF-32)")) {
                isr = new InputStreamReader(is, "UTF_32LE_BOM");
                tmpCode = "Unicode";
            } else if (jcboEnc.getSelectedItem().equals("Unicode(UTF-32BigEndian)")) {
                isr = new InputStreamReader(is, "UTF_32BE_BOM");
                tmpCode = "UniBE";
            } else if (jcboEnc.getSelectedItem().equals("UTF-8")) {
                isr = new InputStreamReader(is, "UTF8");
                tmpCode = "UTF-8";
            }

            // Under AND, each of the three patterns adds 1 when it matches or is blank, so 3 means
            // all are satisfied; under OR, any match sets it straight to 3. With A="foo", B blank
            // and C="bar", the line "foo bar" scores 3 under AND but "foo" only 2, while under OR
            // "foo" scores 3.
            int matchCnt = 0; //一致した検索文字列の数（3で一致とする）

            //各行の検索を行う
            Matcher matcher = null;
            Matcher matcherB = null; //正規表現
            Matcher matcherC = null;
            // Records which pattern matched first, in A, B, C order. Only format 2 uses it, to
            // choose whose match position to report.
            int foundExt = 0; //1:検索文字列1 2:検索文字列B 3:検索文字列C

            //検索した行数用変数
            int i = 0;

            // Lines are decoded with the charset chosen above. readLine strips the line
            // terminator, so the patterns never see \r or \n.
            BufferedReader br = new BufferedReader(isr);
            // i counts every line read, matching or not, so it is the 1-based line number shown in
            // the output.
            while ((strBuf = br.readLine()) != null) {
                //行数カウント
                i++;

                //検索する文字列の文字数が0でないときの処理
                if (jcboRegEx.getSelectedItem() == null) {
                } else if (!jcboRegEx.getSelectedItem().equals("")) {
                    Pattern pattern;
                    // A pattern is compiled only when its combo holds a non-empty string.
                    // Otherwise its matcher keeps its old value and is not consulted below.
                    if (jchkCaseSensitive.isSelected()) {
                        //大文字小文字を区別する（デフォルトがそうなので特に指定なし）
                        pattern = Pattern.compile((String) jcboRegEx.getSelectedItem());  // 正規表現を表すインスタンス生成
                    } else {
                        //大文字小文字を区別しない
                        pattern = Pattern.compile((String) jcboRegEx.getSelectedItem(), Pattern.CASE_INSENSITIVE);  // 正規表現を表すインスタンス生成
                    }
                    // Trimming changes only what the pattern sees; the output always shows the
                    // line as read.
                    if (jchkTrim.isSelected()) {
                        //行頭行末の空白を無視する
                        matcher = pattern.matcher(strBuf.trim());
                    } else {
                        //行頭行末の空白を無視しない
                        matcher = pattern.matcher(strBuf);
                    }
                }

                //検索する文字列Bの文字数が0でないときの処理
                if (jcboRegExB.getSelectedItem() == null) {
                } else if (!jcboRegExB.getSelectedItem().equals("")) {
                    Pattern patternB;
                    if (jchkCaseSensitive.isSelected()) {
                        //大文字小文字を区別する（デフォルトがそうなので特に指定なし）
                        patternB = Pattern.compile((String) jcboRegExB.getSelectedItem());  // 正規表現を表すインスタンス生成
                    } else {
                        //大文字小文字を区別しない
                        patternB = Pattern.compile((String) jcboRegExB.getSelectedItem(), Pattern.CASE_INSENSITIVE);  // 正規表現を表すインスタンス生成
                    }
                    if (jchkTrim.isSelected()) {
                        //行頭行末の空白を無視する
                        matcherB = patternB.matcher(strBuf.trim());
                    } else {
                        //行頭行末の空白を無視しない
                        matcherB = patternB.matcher(strBuf);
                    }
                }

                //検索する文字列Cの文字数が0でないときの処理
                if (jcboRegExC.getSelectedItem() == null) {
                } else if (!jcboRegExC.getSelectedItem().equals("")) {
                    Pattern patternC;
                    if (jchkCaseSensitive.isSelected()) {
                        //大文字小文字を区別する（デフォルトがそうなので特に指定なし）
                        patternC = Pattern.compile((String) jcboRegExC.getSelectedItem());  // 正規表現を表すインスタンス生成
                    } else {
                        //大文字小文字を区別しない
                        patternC = Pattern.compile((String) jcboRegExC.getSelectedItem(), Pattern.CASE_INSENSITIVE);  // 正規表現を表すインスタンス生成
                    }
                    if (jchkTrim.isSelected()) {
                        //行頭行末の空白を無視する
                        matcherC = patternC.matcher(strBuf.trim());
                    } else {
                        //行頭行末の空白を無視しない
                        matcherC = patternC.matcher(strBuf);
                    }
                }

                // AND branch: a blank or null pattern counts as satisfied, so only the non-empty
                // patterns must find a match.
                if (jrdoAnd.isSelected()) {
                    //論理演算子：AND

                    //検索文字列の検索
                    if (!(jcboRegEx.getSelectedItem() == null)) {
                        //検索文字列が未入力ではない場合のみ
                        if (!(jcboRegEx.getSelectedItem().equals(""))) {
                            if (matcher.find()) {
                                matchCnt = matchCnt + 1;  //検索された文字列をカウント
                                foundExt = 1;   //検索文字列1
                            }
                        } else {
                            matchCnt = matchCnt + 1;  //未入力は一致として扱う
                        }
                    } else {
                        matchCnt = matchCnt + 1;  //未入力は一致として扱う
                    }

                    //検索文字列Bの検索
                    if (!(jcboRegExB.getSelectedItem() == null)) {
                        //検索文字列Bが未入力ではない場合のみ
                        if (!(jcboRegExB.getSelectedItem().equals(""))) {
                            if (matcherB.find()) {
                                matchCnt = matchCnt + 1;  //検索された文字列をカウント
                                // foundExt keeps the first pattern that matched, so B is recorded
                                // only when A found nothing on this line.
                                if (foundExt == 0) {
                                    //上記で該当無しの場合のみ処理する。
                                    foundExt = 2;   //検索文字列B
                                }
                            }
                        } else {
                            matchCnt = matchCnt + 1;  //未入力は一致として扱う
                        }
                    } else {
                        matchCnt = matchCnt + 1;  //未入力は一致として扱う
                    }

                    //検索文字列Cの検索
                    if (!(jcboRegExC.getSelectedItem() == null)) {
                        //検索文字列Cが未入力ではない場合のみ
                        if (!(jcboRegExC.getSelectedItem().equals(""))) {
                            if (matcherC.find()) {
                                matchCnt = matchCnt + 1;  //検索された文字列をカウント
                                if (foundExt == 0) {
                                    //上記で該当無しの場合のみ処理する。
                                    foundExt = 3;   //検索文字列C
                                }
                            }
                        } else {
                            matchCnt = matchCnt + 1;  //未入力は一致として扱う
                        }
                    } else {
                        matchCnt = matchCnt + 1;  //未入力は一致として扱う
                    }
                } else {
                    //論理演算子：OR

                    //検索文字列の検索
                    if (!(jcboRegEx.getSelectedItem() == null)) {
                        //検索文字列が未入力ではない場合のみ
                        if (!jcboRegEx.getSelectedItem().equals("")) {
                            // OR branch: blank patterns add nothing, and any non-empty match sets
                            // the score straight to 3.
                            if (matcher.find()) {
                                foundExt = 1;   //検索文字列1
                                matchCnt = 3; //一致
                            }
                        }
                    }

                    //検索文字列Bの検索
                    if (!(jcboRegExB.getSelectedItem() == null)) {
                        //検索文字列Bが未入力ではない場合のみ
                        if (!jcboRegExB.getSelectedItem().equals("")) {
                            if (matcherB.find()) {
                                if (foundExt == 0) {
                                    //上記で該当無しの場合のみ処理する。
                                    foundExt = 2;   //検索文字列B
                                }
                                // All three patterns are still evaluated after a hit, so foundExt
                                // can still be recorded for B or C when A missed.
                                matchCnt = 3; //一致
                            }
                        }
                    }

                    //検索文字列Cの検索
                    if (!(jcboRegExC.getSelectedItem() == null)) {
                        //検索文字列Cが未入力ではない場合のみ
                        if (!jcboRegExC.getSelectedItem().equals("")) {
                            if (matcherC.find()) {
                                if (foundExt == 0) {
                                    //上記で該当無しの場合のみ処理する。
                                    foundExt = 3;   //検索文字列C
                                }
                                matchCnt = 3; //一致
                            }
                        }
                    }
                }

                // Each hit raises the shared find count, which format 2 prints at the end of
                // searchStart.
                if (matchCnt == 3) {
                    //一致の場合、該当結果をStringBufferに追加する

                    //検索結果出力形式により、表示形式を変化させる。
                    //commonProperties.getTextFormat() 0:html形式 1:秀丸エディタ形式 2:サクラエディタ形式
                    commonProperties.setFindCnt(commonProperties.getFindCnt() + 1);

                    //html形式の場合
                    if (commonProperties.getTextFormat().equals("0")) {
                        // For ZIP entries, strFlag looks like "[ZIP]C:\dl\a.zip". Its first 5
                        // characters, "[ZIP]", stay as text, the rest becomes the link target and
                        // the link text, and the entry name follows on a "==>" line.
                        if (!(strFlag == null)) {
                            //ZIPファイルの中身の検索時
                            txtResult.append(strFlag.substring(0, 5));
                            txtResult.append("<a href=\"file://");
                            txtResult.append(escapeHtml(strFlag.substring(5)));
                            txtResult.append("\">");
                            txtResult.append(escapeHtml(strFlag.substring(5)));
                            txtResult.append("</a><br>");
                            txtResult.append(System.getProperty("line.separator"));

                            txtResult.append("==> ");
                            txtResult.append(escapeHtml(fpn));
                            txtResult.append("<br>");
                            txtResult.append(System.getProperty("line.separator"));

                        } else {
                            //ディスク上のファイルの検索時
                            txtResult.append("<a href=\"file://");
                            txtResult.append(escapeHtml(fpn));
                            txtResult.append("\">");
                            txtResult.append(escapeHtml(fpn));
                            txtResult.append("</a><br>");
                            txtResult.append(System.getProperty("line.separator"));

                        }

                        // The HTML block is the link line, then the line number such as "12行目:",
                        // then the escaped line inside a plaintext element, ending with two line
                        // breaks.
                        txtResult.append((String.valueOf(i)));
                        txtResult.append("行目:");
                        txtResult.append("<br>");
                        txtResult.append(System.getProperty("line.separator"));

                        //HTML形式のテキスト表示をする。
                        txtResult.append("<plaintext>");
                        // The line is escaped so that markup characters in the file show as text.
                        txtResult.append(escapeHtml(strBuf));
                        txtResult.append("</plaintext>");
                        txtResult.append("<br><br>");
                        txtResult.append(System.getProperty("line.separator"));

                    } else if (commonProperties.getTextFormat().equals("1")) {
                        //秀丸エディタ形式の場合

                        if (!(strFlag == null)) {
                            //ZIPファイルの中身の検索時
                            txtResult.append(strFlag);
                            txtResult.append(" ==> ");
                        }
                        // Format 1 writes one line per hit: an optional "[ZIP]archive ==> ", then
                        // path(line): text, such as "C:\src\a.txt(12): hello".
                        txtResult.append(fpn);

                        txtResult.append("(");
                        txtResult.append((String.valueOf(i)));
                        txtResult.append("): ");
                        // Plain formats append the line unescaped, since the pane is text/plain
                        // for them.
                        txtResult.append(strBuf);
                        txtResult.append(System.getProperty("line.separator"));
                    } else if (commonProperties.getTextFormat().equals("2")) {
                        //サクラエディタ形式の場合

                        if (!(strFlag == null)) {
                            //ZIPファイルの中身の検索時
                            txtResult.append(strFlag);
                            txtResult.append(" ==> ");
                        }

                        // Format 2 adds a column after the line number and, in automatic mode, the
                        // detected code: "C:\src\a.txt(12,5)  [SJIS]: hello".
                        txtResult.append(fpn);
                        txtResult.append("(");
                        txtResult.append((String.valueOf(i)));
                        txtResult.append(",");
                        //一致位置（MS932でのバイト位置+1）を取得
                        if (foundExt == 1) {
                            //検索文字列1の場合
                            if (matcher.toMatchResult().start() <= 0) {
                                txtResult.append("1");
                            } else {
                                // The column is the MS932 byte length of the text before the
                                // match, plus 1. For "あいabc" with the match at "abc", the prefix
                                // "あい" is 4 bytes, giving column 5; a match at the very start
                                // gives 1.
                                txtResult.append(String.valueOf(strBuf.substring(0, matcher.toMatchResult().start()).getBytes("MS932").length + 1));

                            }
                        } else if (foundExt == 2) {
                            //検索文字列Bの場合
                            if (matcherB.toMatchResult().start() <= 0) {
                                txtResult.append("1");
                            } else {
                                txtResult.append(String.valueOf(strBuf.substring(0, matcherB.toMatchResult().start()).getBytes("MS932").length + 1));
                            }

                        } else if (foundExt == 3) {
                            //検索文字列Cの場合
                            if (matcherC.toMatchResult().start() <= 0) {
                                txtResult.append("1");
                            } else {
                                txtResult.append(String.valueOf(strBuf.substring(0, matcherC.toMatchResult().start()).getBytes("MS932").length + 1));

                            }
                        }
                        txtResult.append(")");

                        // The bracketed code is added only in automatic mode, where the charset
                        // can differ from file to file.
                        if (jcboEnc.getSelectedItem().equals("自動判別")) {
                            // 自動判別の場合は判別した文字コードを出力する
                            txtResult.append("  [");
                            txtResult.append(tmpCode);
                            txtResult.append("]");
                        }

                        txtResult.append(": ");
                        txtResult.append(strBuf);
                        txtResult.append(System.getProperty("line.separator"));
                    } else {
                        //その他の形式はHTML形式と同じ出力
                        if (!(strFlag == null)) {
                            //ZIPファイルの中身の検索時
                            txtResult.append(strFlag.substring(0, 5));
                            // A format code other than "0", "1" or "2" produces the same HTML
                            // blocks as format 0.
                            txtResult.append("<a href=\"file://");
                            txtResult.append(escapeHtml(strFlag.substring(5)));
                            txtResult.append("\">");
                            txtResult.append(escapeHtml(strFlag.substring(5)));
                            txtResult.append("</a><br>");
                            txtResult.append(System.getProperty("line.separator"));

                            txtResult.append("==> ");
                            txtResult.append(escapeHtml(fpn));
                            txtResult.append("<br>");
                            txtResult.append(System.getProperty("line.separator"));
                        } else {
                            //ディスク上のファイルの検索時
                            txtResult.append("<a href=\"file://");
                            txtResult.append(escapeHtml(fpn));
                            txtResult.append("\">");
                            txtResult.append(escapeHtml(fpn));
                            txtResult.append("</a><br>");
                            txtResult.append(System.getProperty("line.separator"));
                        }

                        txtResult.append((String.valueOf(i)));
                        txtResult.append("行目:");
                        txtResult.append("<br>");
                        txtResult.append(System.getProperty("line.separator"));

                        //HTML形式のテキスト表示をする。
                        txtResult.append("<plaintext>");
                        txtResult.append(escapeHtml(strBuf));
                        txtResult.append("</plaintext>");
                        txtResult.append("<br><br>");
                        txtResult.append(System.getProperty("line.separator"));
                    }

                }
                // Both are reset after every line, so a hit never carries into the next line.
                matchCnt = 0;
                foundExt = 0;
            }
            // br.close closes the whole reader chain down to is. The finally block closes is and
            // is2 again, which also covers the exception path.
            br.close();
            isr.close();
            is.close();

        } catch (Exception e) {
            // A bad charset, an unreadable file or an invalid pattern ends this file with a trace
            // dialog, and the walk continues with the next file.
            StringWriter sw = new StringWriter();
            e.printStackTrace(new PrintWriter(sw));
            new ErrorDialog(new JFrame(), sw.toString());
        } finally {
            //例外で途中終了した場合もファイルを閉じる
            try {
                // For ZIP entries, these are the caller's streams, and resultFormatZip closes them
                // again after this method returns.
                if (is != null) {
                    is.close();
                }
                if (is2 != null) {
                    is2.close();
                }
            } catch (IOException e) {
            }
        }

    }

    //Excel検索処理
    void resultFormatExcel97(StringBuffer txtResult, String fpn, InputStream in, String strFlag) {
        // Searches every string cell and every cell comment of an .xls workbook, sheet by sheet,
        // with the same AND/OR scoring as resultFormat. Hits are reported with the sheet name and
        // 1-based row and column. The workbook comes from in for a ZIP entry, or from fpn on disk.
        try {
            HSSFWorkbook wb = null;
            //読み取り
            if (!(strFlag == null)) {
                //ZIPファイルの中身の検索時
                wb = new HSSFWorkbook(in);
            } else {
                //ディスク上のファイルの検索時
                wb = new HSSFWorkbook(new FileInputStream(fpn));
            }

            //シート参照（シート名）
            HSSFSheet sheet;
            HSSFRow row;
            HSSFCell cell;
            HSSFComment comment;

            //すべてのシートを検索する
            int numberOfSheets = wb.getNumberOfSheets();

            // Sheets are visited in index order; numberOfSheets is read once before the loop.
            for (int i = 0; i < numberOfSheets; i++) {

                sheet = wb.getSheetAt(i);

                // Row indices are 0-based and may start above 0; rows absent between first and
                // last come back null and are skipped.
                int firstRowNum = sheet.getFirstRowNum();	//先頭の行を取得
                int lastRowNum = sheet.getLastRowNum();	//最終行を取得

                //各セルの検索を行う
                Matcher matcher = null;
                Matcher matcherB = null; //正規表現
                Matcher matcherC = null;
                // Declared per sheet and reset after each evaluated cell or comment, so scores
                // never combine across cells.
                int matchCnt = 0; //一致した検索文字列の数（3で一致とする）

                // Inclusive bounds: lastRowNum is the index of the last row itself.
                for (int rowIndex = firstRowNum; rowIndex <= lastRowNum; rowIndex++) {
                    row = sheet.getRow(rowIndex);
                    if (!(row == null)) {
                        short firstCellNum = row.getFirstCellNum();
                        short lastCellNum = row.getLastCellNum();

                        // Also inclusive; an index with no stored cell returns null from getCell
                        // and only the comment check below applies.
                        for (int cellIndex = firstCellNum; cellIndex <= lastCellNum; cellIndex++) {
                            cell = row.getCell(cellIndex);
                            if (!(cell == null)) {
                                //  CELL_TYPE_STRING=1
                                String cellValue = null;
                                // Only string-typed cells are searched. Numeric, boolean and
                                // formula cells leave cellValue null and are not tested.
                                if (cell.getCellType() == HSSFCell.CELL_TYPE_STRING) {
                                    cellValue = cell.getStringCellValue();
                                }

                                if (!(cellValue == null)) {
                                    //検索する文字列の文字数が0でないときの処理
                                    if (jcboRegEx.getSelectedItem() == null) {
                                    } else if (!jcboRegEx.getSelectedItem().equals("")) {
                                        Pattern pattern;
                                        if (jchkCaseSensitive.isSelected()) {
                                            //大文字小文字を区別する（デフォルトがそうなので特に指定なし）
                                            pattern = Pattern.compile((String) jcboRegEx.getSelectedItem());  // 正規表現を表すインスタンス生成
                                        } else {
                                            //大文字小文字を区別しない
                                            pattern = Pattern.compile((String) jcboRegEx.getSelectedItem(), Pattern.CASE_INSENSITIVE);  // 正規表現を表すインスタンス生成
                                        }
                                        if (jchkTrim.isSelected()) {
                                            //行頭行末の空白を無視する
                                            matcher = pattern.matcher(cellValue.trim());
                                        } else {
                                            //行頭行末の空白を無視しない
                                            matcher = pattern.matcher(cellValue);
                                        }
                                    }

                                    //検索する文字列Bの文字数が0でないときの処理
                                    if (jcboRegExB.getSelectedItem() == null) {
                                    } else if (!jcboRegExB.getSelectedItem().equals("")) {
                                        Pattern patternB;
                                        if (jchkCaseSensitive.isSelected()) {
                                            //大文字小文字を区別する（デフォルトがそうなので特に指定なし）
                                            patternB = Pattern.compile((String) jcboRegExB.getSelectedItem());  // 正規表現を表すインスタンス生成
                                        } else {
                                            //大文字小文字を区別しない
                                            patternB = Pattern.compile((String) jcboRegExB.getSelectedItem(), Pattern.CASE_INSENSITIVE);  // 正規表現を表すインスタンス生成
                                        }
                                        if (jchkTrim.isSelected()) {
                                            //行頭行末の空白を無視する
                                            matcherB = patternB.matcher(cellValue.trim());
                                        } else {
                                            //行頭行末の空白を無視しない
                                            matcherB = patternB.matcher(cellValue);
                                        }
                                    }

                                    //検索する文字列Cの文字数が0でないときの処理
                                    if (jcboRegExC.getSelectedItem() == null) {
                                    } else if (!jcboRegExC.getSelectedItem().equals("")) {
                                        Pattern patternC;
                                        if (jchkCaseSensitive.isSelected()) {
                                            //大文字小文字を区別する（デフォルトがそうなので特に指定なし）
                                            patternC = Pattern.compile((String) jcboRegExC.getSelectedItem());  // 正規表現を表すインスタンス生成
                                        } else {
                                            //大文字小文字を区別しない
                                            patternC = Pattern.compile((String) jcboRegExC.getSelectedItem(), Pattern.CASE_INSENSITIVE);  // 正規表現を表すインスタンス生成
                                        }
                                        if (jchkTrim.isSelected()) {
                                            //行頭行末の空白を無視する
                                            matcherC = patternC.matcher(cellValue.trim());
                                        } else {
                                            //行頭行末の空白を無視しない
                                            matcherC = patternC.matcher(cellValue);
                                        }
                                    }

                                    // Same scoring as resultFormat, without first-match tracking:
                                    // Excel hits never report a position inside the cell text.
                                    if (jrdoAnd.isSelected()) {
                                        //論理演算子：AND

                                        //検索文字列の検索
                                        if (!(jcboRegEx.getSelectedItem() == null)) {
                                            //検索文字列が未入力ではない場合のみ
                                            if (!(jcboRegEx.getSelectedItem().equals(""))) {
                                                if (matcher.find()) {
                                                    matchCnt = matchCnt + 1;  //検索された文字列をカウント
                                                }
                                            } else {
                                                matchCnt = matchCnt + 1;  //未入力は一致として扱う
                                            }
                                        } else {
                                            matchCnt = matchCnt + 1;  //未入力は一致として扱う
                                        }

                                        //検索文字列Bの検索
                                        if (!(jcboRegExB.getSelectedItem() == null)) {
                                            //検索文字列Bが未入力ではない場合のみ
                                            if (!(jcboRegExB.getSelectedItem().equals(""))) {
                                                if (matcherB.find()) {
                                                    matchCnt = matchCnt + 1;  //検索された文字列をカウント
                                                }
                                            } else {
                                                matchCnt = matchCnt + 1;  //未入力は一致として扱う
                                            }
                                        } else {
                                            matchCnt = matchCnt + 1;  //未入力は一致として扱う
                                        }

                                        //検索文字列Cの検索
                                        if (!(jcboRegExC.getSelectedItem() == null)) {
                                            //検索文字列Cが未入力ではない場合のみ
                                            if (!(jcboRegExC.getSelectedItem().equals(""))) {
                                                if (matcherC.find()) {
                                                    matchCnt = matchCnt + 1;  //検索された文字列をカウント
                                                }
                                            } else {
                                                matchCnt = matchCnt + 1;  //未入力は一致として扱う
                                            }
                                        } else {
                                            matchCnt = matchCnt + 1;  //未入力は一致として扱う
                                        }
                                    } else {
                                        //論理演算子：OR

                                        //検索文字列の検索
                                        if (!(jcboRegEx.getSelectedItem() == null)) {
                                            //検索文字列が未入力ではない場合のみ
                                            if (!(jcboRegEx.getSelectedItem().equals(""))) {
                                                if (matcher.find()) {
                                                    matchCnt = 3;  //一致
                                                }
                                            }
                                        }

                                        //検索文字列Bの検索
                                        if (!(jcboRegExB.getSelectedItem() == null)) {
                                            //検索文字列Bが未入力ではない場合のみ
                                            if (!(jcboRegExB.getSelectedItem().equals(""))) {
                                                if (matcherB.find()) {
                                                    matchCnt = 3;  //一致
                                                }
                                            }
                                        }

                                        //検索文字列Cの検索
                                        if (!(jcboRegExC.getSelectedItem() == null)) {
                                            //検索文字列Cが未入力ではない場合のみ
                                            if (!(jcboRegExC.getSelectedItem().equals(""))) {
                                                if (matcherC.find()) {
                                                    matchCnt = 3;  //一致
                                                }
                                            }
                                        }
                                    }

                                    if (matchCnt == 3) {
                                        //一致の場合、該当結果をStringBufferに追加する

                                        //検索結果出力形式により、表示形式を変化させる。
                                        //commonProperties.getTextFormat() 0:html形式 1:秀丸エディタ形式 2:サクラエディタ形式
                                        commonProperties.setFindCnt(commonProperties.getFindCnt() + 1);

                                        //html形式の場合
                                        if (commonProperties.getTextFormat().equals("0")) {
                                            if (!(strFlag == null)) {
                                                //ZIPファイルの中身の検索時
                                                txtResult.append(strFlag.substring(0, 5));
                                                txtResult.append("<a href=\"file://");
                                                txtResult.append(escapeHtml(strFlag.substring(5)));
                                                txtResult.append("\">");
                                                txtResult.append(escapeHtml(strFlag.substring(5)));
                                                txtResult.append("</a><br>");
                                                txtResult.append(System.getProperty("line.separator"));

                                                txtResult.append("==> ");
                                                // The [Excel] tag goes on the entry line for ZIP
                                                // entries and in front of the link for disk files.
                                                txtResult.append("[Excel]");
                                                txtResult.append(escapeHtml(fpn));
                                                txtResult.append("<br>");
                                                txtResult.append(System.getProperty("line.separator"));

                                            } else {
                                                //ディスク上のファイルの検索時
                                                txtResult.append("[Excel]");
                                                txtResult.append("<a href=\"file://");
                                                txtResult.append(escapeHtml(fpn));
                                                txtResult.append("\">");
                                                txtResult.append(escapeHtml(fpn));
                                                txtResult.append("</a><br>");
                                                txtResult.append(System.getProperty("line.separator"));

                                            }

                                            //シート名を取得
                                            txtResult.append("シート=(");
                                            // Sheet names are escaped in HTML like any other text
                                            // taken from the file.
                                            txtResult.append(escapeHtml(wb.getSheetName(i)));
                                            txtResult.append("), ");
                                            txtResult.append("セル(");
                                            // Indices are shown 1-based, so rowIndex 0 and
                                            // cellIndex 2 appear as セル(1,3).
                                            txtResult.append((String.valueOf(rowIndex + 1)));
                                            txtResult.append(",");
                                            txtResult.append((String.valueOf(cellIndex + 1)));
                                            txtResult.append(")の値: ");
                                            txtResult.append("<br>");
                                            txtResult.append(System.getProperty("line.separator"));

                                            //HTML形式のテキスト表示をする。
                                            txtResult.append("<plaintext>");
                                            txtResult.append(escapeHtml(cellValue));
                                            txtResult.append("</plaintext>");
                                            txtResult.append("<br><br>");
                                            txtResult.append(System.getProperty("line.separator"));

                                        } else {
                                            //秀丸エディタ形式、またはサクラエディタ形式の場合

                                            if (!(strFlag == null)) {
                                                //ZIPファイルの中身の検索時
                                                txtResult.append(strFlag);
                                                txtResult.append(" ==> ");
                                            }

                                            // Formats 1 and 2 share one plain line here, with no
                                            // column or encoding part: "[Excel]C:\a.xls,
                                            // シート=(Sheet1), セル(1,3)の値: text".
                                            txtResult.append("[Excel]");
                                            txtResult.append(fpn);
                                            txtResult.append(", ");

                                            //シート名を取得
                                            txtResult.append("シート=(");
                                            txtResult.append(wb.getSheetName(i));
                                            txtResult.append("), ");
                                            txtResult.append("セル(");
                                            txtResult.append((String.valueOf(rowIndex + 1)));
                                            txtResult.append(",");
                                            txtResult.append((String.valueOf(cellIndex + 1)));
                                            txtResult.append(")の値: ");
                                            txtResult.append(cellValue);
                                            txtResult.append(System.getProperty("line.separator"));
                                        }

                                    }
                                    // Reset after each string cell, before the comment at the same
                                    // position is tested.
                                    matchCnt = 0;
                                }
                            }
                            // The comment at the same row and column is checked for every index in
                            // the loop, whether or not a cell exists there.
                            comment = sheet.getCellComment(rowIndex, cellIndex);
                            if (!(comment == null)) {
                                // getString returns the rich text, whose own getString gives the
                                // plain comment text that is matched.
                                String commentValue = comment.getString().getString();

                                if (!(commentValue == null)) {
                                    //検索する文字列の文字数が0でないときの処理
                                    if (jcboRegEx.getSelectedItem() == null) {
                                    } else if (!jcboRegEx.getSelectedItem().equals("")) {
                                        // Comment patterns are compiled and scored exactly like
                                        // cell values, and matchCnt is reset at the end of this
                                        // branch.
                                        Pattern pattern;
                                        if (jchkCaseSensitive.isSelected()) {
                                            //大文字小文字を区別する（デフォルトがそうなので特に指定なし）
                                            pattern = Pattern.compile((String) jcboRegEx.getSelectedItem());  // 正規表現を表すインスタンス生成
                                        } else {
                                            //大文字小文字を区別しない
                                            pattern = Pattern.compile((String) jcboRegEx.getSelectedItem(), Pattern.CASE_INSENSITIVE);  // 正規表現を表すインスタンス生成
                                        }
                                        if (jchkTrim.isSelected()) {
                                            //行頭行末の空白を無視する
                                            matcher = pattern.matcher(commentValue.trim());
                                        } else {
                                            //行頭行末の空白を無視しない
                                            matcher = pattern.matcher(commentValue);
                                        }
                                    }

                                    //検索する文字列Bの文字数が0でないときの処理
                                    if (jcboRegExB.getSelectedItem() == null) {
                                    } else if (!jcboRegExB.getSelectedItem().equals("")) {
                                        Pattern patternB;
                                        if (jchkCaseSensitive.isSelected()) {
                                            //大文字小文字を区別する（デフォルトがそうなので特に指定なし）
                                            patternB = Pattern.compile((String) jcboRegExB.getSelectedItem());  // 正規表現を表すインスタンス生成
                                        } else {
                                            //大文字小文字を区別しない
                                            patternB = Pattern.compile((String) jcboRegExB.getSelectedItem(), Pattern.CASE_INSENSITIVE);  // 正規表現を表すインスタンス生成
                                        }
                                        if (jchkTrim.isSelected()) {
                                            //行頭行末の空白を無視する
                                            matcherB = patternB.matcher(commentValue.trim());
                                        } else {
                                            //行頭行末の空白を無視しない
                                            matcherB = patternB.matcher(commentValue);
                                        }
                                    }

                                    //検索する文字列Cの文字数が0でないときの処理
                                    if (jcboRegExC.getSelectedItem() == null) {
                                    } else if (!jcboRegExC.getSelectedItem().equals("")) {
                                        Pattern patternC;
                                        if (jchkCaseSensitive.isSelected()) {
                                            //大文字小文字を区別する（デフォルトがそうなので特に指定なし）
                                            patternC = Pattern.compile((String) jcboRegExC.getSelectedItem());  // 正規表現を表すインスタンス生成
                                        } else {
                                            //大文字小文字を区別しない
                                            patternC = Pattern.compile((String) jcboRegExC.getSelectedItem(), Pattern.CASE_INSENSITIVE);  // 正規表現を表すインスタンス生成
                                        }
                                        if (jchkTrim.isSelected()) {
                                            //行頭行末の空白を無視する
                                            matcherC = patternC.matcher(commentValue.trim());
                                        } else {
                                            //行頭行末の空白を無視しない
                                            matcherC = patternC.matcher(commentValue);
                                        }
                                    }

                                    if (jrdoAnd.isSelected()) {
                                        //論理演算子：AND

                                        //検索文字列の検索
                                        if (!(jcboRegEx.getSelectedItem() == null)) {
                                            //検索文字列が未入力ではない場合のみ
                                            if (!(jcboRegEx.getSelectedItem().equals(""))) {
                                                if (matcher.find()) {
                                                    matchCnt = matchCnt + 1;  //検索された文字列をカウント
                                                }
                                            } else {
                                                matchCnt = matchCnt + 1;  //未入力は一致として扱う
                                            }
                                        } else {
                                            matchCnt = matchCnt + 1;  //未入力は一致として扱う
                                        }

                                        //検索文字列Bの検索
                                        if (!(jcboRegExB.getSelectedItem() == null)) {
                                            //検索文字列Bが未入力ではない場合のみ
                                            if (!(jcboRegExB.getSelectedItem().equals(""))) {
                                                if (matcherB.find()) {
                                                    matchCnt = matchCnt + 1;  //検索された文字列をカウント
                                                }
                                            } else {
                                                matchCnt = matchCnt + 1;  //未入力は一致として扱う
                                            }
                                        } else {
                                            matchCnt = matchCnt + 1;  //未入力は一致として扱う
                                        }

                                        //検索文字列Cの検索
                                        if (!(jcboRegExC.getSelectedItem() == null)) {
                                            //検索文字列Cが未入力ではない場合のみ
                                            if (!(jcboRegExC.getSelectedItem().equals(""))) {
                                                if (matcherC.find()) {
                                                    matchCnt = matchCnt + 1;  //検索された文字列をカウント
                                                }
                                            } else {
                                                matchCnt = matchCnt + 1;  //未入力は一致として扱う
                                            }
                                        } else {
                                            matchCnt = matchCnt + 1;  //未入力は一致として扱う
                                        }
                                    } else {
                                        //論理演算子：OR

                                        //検索文字列の検索
                                        if (!(jcboRegEx.getSelectedItem() == null)) {
                                            //検索文字列が未入力ではない場合のみ
                                            if (!(jcboRegEx.getSelectedItem().equals(""))) {
                                                if (matcher.find()) {
                                                    matchCnt = 3;  //一致
                                                }
                                            }
                                        }

                                        //検索文字列Bの検索
                                        if (!(jcboRegExB.getSelectedItem() == null)) {
                                            //検索文字列Bが未入力ではない場合のみ
                                            if (!(jcboRegExB.getSelectedItem().equals(""))) {
                                                if (matcherB.find()) {
                                                    matchCnt = 3;  //一致
                                                }
                                            }
                                        }

                                        //検索文字列Cの検索
                                        if (!(jcboRegExC.getSelectedItem() == null)) {
                                            //検索文字列Cが未入力ではない場合のみ
                                            if (!(jcboRegExC.getSelectedItem().equals(""))) {
                                                if (matcherC.find()) {
                                                    matchCnt = 3;  //一致
                                                }
                                            }
                                        }
                                    }

                                    // A comment hit also raises the shared find count.
                                    if (matchCnt == 3) {
                                        //一致の場合、該当結果をStringBufferに追加する

                                        //検索結果出力形式により、表示形式を変化させる。
                                        //commonProperties.getTextFormat() 0:html形式 1:秀丸エディタ形式 2:サクラエディタ形式
                                        commonProperties.setFindCnt(commonProperties.getFindCnt() + 1);

                                        //html形式の場合
                                        if (commonProperties.getTextFormat().equals("0")) {
                                            if (!(strFlag == null)) {
                                                //ZIPファイルの中身の検索時
                                                txtResult.append(strFlag.substring(0, 5));
                                                txtResult.append("<a href=\"file://");
                                                txtResult.append(escapeHtml(strFlag.substring(5)));
                                                txtResult.append("\">");
                                                txtResult.append(escapeHtml(strFlag.substring(5)));
                                                txtResult.append("</a><br>");
                                                txtResult.append(System.getProperty("line.separator"));

                                                txtResult.append("==> ");
                                                txtResult.append("[Excel]");
                                                txtResult.append(escapeHtml(fpn));
                                                txtResult.append("<br>");
                                                txtResult.append(System.getProperty("line.separator"));

                                            } else {
                                                //ディスク上のファイルの検索時
                                                txtResult.append("[Excel]");
                                                txtResult.append("<a href=\"file://");
                                                txtResult.append(escapeHtml(fpn));
                                                txtResult.append("\">");
                                                txtResult.append(escapeHtml(fpn));
                                                txtResult.append("</a><br>");
                                                txtResult.append(System.getProperty("line.separator"));

                                            }

                                            //シート名を取得
                                            txtResult.append("シート=(");
                                            txtResult.append(escapeHtml(wb.getSheetName(i)));
                                            txtResult.append("), ");
                                            txtResult.append("セル(");
                                            txtResult.append((String.valueOf(rowIndex + 1)));
                                            txtResult.append(",");
                                            txtResult.append((String.valueOf(cellIndex + 1)));
                                            // The コメント label tells comment hits apart from value
                                            // hits at the same cell.
                                            txtResult.append(")のコメント: ");
                                            txtResult.append("<br>");
                                            txtResult.append(System.getProperty("line.separator"));

                                            //HTML形式のテキスト表示をする。
                                            txtResult.append("<plaintext>");
                                            txtResult.append(escapeHtml(commentValue));
                                            txtResult.append("</plaintext>");
                                            txtResult.append("<br><br>");
                                            txtResult.append(System.getProperty("line.separator"));

                                        } else {
                                            //秀丸エディタ形式の場合、サクラエディタ形式の場合

                                            if (!(strFlag == null)) {
                                                //ZIPファイルの中身の検索時
                                                txtResult.append(strFlag);
                                                txtResult.append(" ==> ");
                                            }

                                            txtResult.append("[Excel]");
                                            txtResult.append(fpn);
                                            txtResult.append(", ");

                                            //シート名を取得
                                            txtResult.append("シート=(");
                                            txtResult.append(wb.getSheetName(i));
                                            txtResult.append("), ");
                                            txtResult.append("セル(");
                                            txtResult.append((String.valueOf(rowIndex + 1)));
                                            txtResult.append(",");
                                            txtResult.append((String.valueOf(cellIndex + 1)));
                                            txtResult.append(")のコメント: ");
                                            txtResult.append(commentValue);
                                            txtResult.append(System.getProperty("line.separator"));
                                        }

                                    }
                                    matchCnt = 0;

                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, such as a file that is not a valid workbook, shows the trace and skips
            // the rest of this workbook.
            StringWriter sw = new StringWriter();
            e.printStackTrace(new PrintWriter(sw));
            new ErrorDialog(new JFrame(), sw.toString());
        }
    }

    //Excel検索処理
    void resultFormatExcel2007(StringBuffer txtResult, String fpn, InputStream in, String strFlag) {
        // The same search as resultFormatExcel97, for .xlsx workbooks, using the XSSF classes.
        // Output, scoring and comment handling are the same, including the [Excel] tag.
        try {
            XSSFWorkbook wb = null;
            //読み取り
            if (!(strFlag == null)) {
                //ZIPファイルの中身の検索時
                wb = new XSSFWorkbook(in);
            } else {
                //ディスク上のファイルの検索時
                wb = new XSSFWorkbook(new FileInputStream(fpn));
            }

            //シート参照（シート名）
            XSSFSheet sheet;
            XSSFRow row;
            XSSFCell cell;
            XSSFComment comment;

            //すべてのシートを検索する
            int i = 0;
            int numberOfSheets = wb.getNumberOfSheets();

            for (i = 0; i < numberOfSheets; i++) {

                sheet = wb.getSheetAt(i);

                int firstRowNum = sheet.getFirstRowNum();	//先頭の行を取得
                int lastRowNum = sheet.getLastRowNum();	//最終行を取得

                //各セルの検索を行う
                Matcher matcher = null;
                Matcher matcherB = null; //正規表現
                Matcher matcherC = null;
                int matchCnt = 0; //一致した検索文字列の数（3で一致とする）

                for (int rowIndex = firstRowNum; rowIndex <= lastRowNum; rowIndex++) {
                    row = sheet.getRow(rowIndex);
                    if (!(row == null)) {
                        short firstCellNum = row.getFirstCellNum();
                        short lastCellNum = row.getLastCellNum();

                        for (int cellIndex = firstCellNum; cellIndex <= lastCellNum; cellIndex++) {
                            cell = row.getCell(cellIndex);
                            if (!(cell == null)) {
                                //  CELL_TYPE_STRING=1
                                String cellValue = null;
                                // As in the .xls reader, only cells whose type is string are
                                // searched.
                                if (cell.getCellType() == XSSFCell.CELL_TYPE_STRING) {
                                    cellValue = cell.getStringCellValue();
                                }

                                if (!(cellValue == null)) {
                                    //検索する文字列の文字数が0でないときの処理
                                    if (jcboRegEx.getSelectedItem() == null) {
                                    } else if (!jcboRegEx.getSelectedItem().equals("")) {
                                        Pattern pattern;
                                        if (jchkCaseSensitive.isSelected()) {
                                            //大文字小文字を区別する（デフォルトがそうなので特に指定なし）
                                            pattern = Pattern.compile((String) jcboRegEx.getSelectedItem());  // 正規表現を表すインスタンス生成
                                        } else {
                                            //大文字小文字を区別しない
                                            pattern = Pattern.compile((String) jcboRegEx.getSelectedItem(), Pattern.CASE_INSENSITIVE);  // 正規表現を表すインスタンス生成
                                        }
                                        if (jchkTrim.isSelected()) {
                                            //行頭行末の空白を無視する
                                            matcher = pattern.matcher(cellValue.trim());
                                        } else {
                                            //行頭行末の空白を無視しない
                                            matcher = pattern.matcher(cellValue);
                                        }
                                    }

                                    //検索する文字列Bの文字数が0でないときの処理
                                    if (jcboRegExB.getSelectedItem() == null) {
                                    } else if (!jcboRegExB.getSelectedItem().equals("")) {
                                        Pattern patternB;
                                        if (jchkCaseSensitive.isSelected()) {
                                            //大文字小文字を区別する（デフォルトがそうなので特に指定なし）
                                            patternB = Pattern.compile((String) jcboRegExB.getSelectedItem());  // 正規表現を表すインスタンス生成
                                        } else {
                                            //大文字小文字を区別しない
                                            patternB = Pattern.compile((String) jcboRegExB.getSelectedItem(), Pattern.CASE_INSENSITIVE);  // 正規表現を表すインスタンス生成
                                        }
                                        if (jchkTrim.isSelected()) {
                                            //行頭行末の空白を無視する
                                            matcherB = patternB.matcher(cellValue.trim());
                                        } else {
                                            //行頭行末の空白を無視しない
                                            matcherB = patternB.matcher(cellValue);
                                        }
                                    }

                                    //検索する文字列Cの文字数が0でないときの処理
                                    if (jcboRegExC.getSelectedItem() == null) {
                                    } else if (!jcboRegExC.getSelectedItem().equals("")) {
                                        Pattern patternC;
                                        if (jchkCaseSensitive.isSelected()) {
                                            //大文字小文字を区別する（デフォルトがそうなので特に指定なし）
                                            patternC = Pattern.compile((String) jcboRegExC.getSelectedItem());  // 正規表現を表すインスタンス生成
                                        } else {
                                            //大文字小文字を区別しない
                                            patternC = Pattern.compile((String) jcboRegExC.getSelectedItem(), Pattern.CASE_INSENSITIVE);  // 正規表現を表すインスタンス生成
                                        }
                                        if (jchkTrim.isSelected()) {
                                            //行頭行末の空白を無視する
                                            matcherC = patternC.matcher(cellValue.trim());
                                        } else {
                                            //行頭行末の空白を無視しない
                                            matcherC = patternC.matcher(cellValue);
                                        }
                                    }

                                    // Same AND/OR scoring as the .xls reader, again without
                                    // recording any match position.
                                    if (jrdoAnd.isSelected()) {
                                        //論理演算子：AND

                                        //検索文字列の検索
                                        if (!(jcboRegEx.getSelectedItem() == null)) {
                                            //検索文字列が未入力ではない場合のみ
                                            if (!(jcboRegEx.getSelectedItem().equals(""))) {
                                                if (matcher.find()) {
                                                    matchCnt = matchCnt + 1;  //検索された文字列をカウント
                                                }
                                            } else {
                                                matchCnt = matchCnt + 1;  //未入力は一致として扱う
                                            }
                                        } else {
                                            matchCnt = matchCnt + 1;  //未入力は一致として扱う
                                        }

                                        //検索文字列Bの検索
                                        if (!(jcboRegExB.getSelectedItem() == null)) {
                                            //検索文字列Bが未入力ではない場合のみ
                                            if (!(jcboRegExB.getSelectedItem().equals(""))) {
                                                if (matcherB.find()) {
                                                    matchCnt = matchCnt + 1;  //検索された文字列をカウント
                                                }
                                            } else {
                                                matchCnt = matchCnt + 1;  //未入力は一致として扱う
                                            }
                                        } else {
                                            matchCnt = matchCnt + 1;  //未入力は一致として扱う
                                        }

                                        //検索文字列Cの検索
                                        if (!(jcboRegExC.getSelectedItem() == null)) {
                                            //検索文字列Cが未入力ではない場合のみ
                                            if (!(jcboRegExC.getSelectedItem().equals(""))) {
                                                if (matcherC.find()) {
                                                    matchCnt = matchCnt + 1;  //検索された文字列をカウント
                                                }
                                            } else {
                                                matchCnt = matchCnt + 1;  //未入力は一致として扱う
                                            }
                                        } else {
                                            matchCnt = matchCnt + 1;  //未入力は一致として扱う
                                        }
                                    } else {
                                        //論理演算子：OR

                                        //検索文字列の検索
                                        if (!(jcboRegEx.getSelectedItem() == null)) {
                                            //検索文字列が未入力ではない場合のみ
                                            if (!(jcboRegEx.getSelectedItem().equals(""))) {
                                                if (matcher.find()) {
                                                    matchCnt = 3;  //一致
                                                }
                                            }
                                        }

                                        //検索文字列Bの検索
                                        if (!(jcboRegExB.getSelectedItem() == null)) {
                                            //検索文字列Bが未入力ではない場合のみ
                                            if (!(jcboRegExB.getSelectedItem().equals(""))) {
                                                if (matcherB.find()) {
                                                    matchCnt = 3;  //一致
                                                }
                                            }
                                        }

                                        //検索文字列Cの検索
                                        if (!(jcboRegExC.getSelectedItem() == null)) {
                                            //検索文字列Cが未入力ではない場合のみ
                                            if (!(jcboRegExC.getSelectedItem().equals(""))) {
                                                if (matcherC.find()) {
                                                    matchCnt = 3;  //一致
                                                }
                                            }
                                        }
                                    }

                                    // Hits are formatted exactly as in resultFormatExcel97, so
                                    // lines from both Excel readers look alike apart from the
                                    // path.
                                    if (matchCnt == 3) {
                                        //一致の場合、該当結果をStringBufferに追加する

                                        //検索結果出力形式により、表示形式を変化させる。
                                        //commonProperties.getTextFormat() 0:html形式 1:秀丸エディタ形式 2:サクラエディタ形式
                                        commonProperties.setFindCnt(commonProperties.getFindCnt() + 1);

                                        //html形式の場合
                                        if (commonProperties.getTextFormat().equals("0")) {
                                            if (!(strFlag == null)) {
                                                //ZIPファイルの中身の検索時
                                                txtResult.append(strFlag.substring(0, 5));
                                                txtResult.append("<a href=\"file://");
                                                txtResult.append(escapeHtml(strFlag.substring(5)));
                                                txtResult.append("\">");
                                                txtResult.append(escapeHtml(strFlag.substring(5)));
                                                txtResult.append("</a><br>");
                                                txtResult.append(System.getProperty("line.separator"));

                                                txtResult.append("==> ");
                                                txtResult.append("[Excel]");
                                                txtResult.append(escapeHtml(fpn));
                                                txtResult.append("<br>");
                                                txtResult.append(System.getProperty("line.separator"));

                                            } else {
                                                //ディスク上のファイルの検索時
                                                txtResult.append("[Excel]");
                                                txtResult.append("<a href=\"file://");
                                                txtResult.append(escapeHtml(fpn));
                                                txtResult.append("\">");
                                                txtResult.append(escapeHtml(fpn));
                                                txtResult.append("</a><br>");
                                                txtResult.append(System.getProperty("line.separator"));

                                            }

                                            //シート名を取得
                                            txtResult.append("シート=(");
                                            txtResult.append(escapeHtml(wb.getSheetName(i)));
                                            txtResult.append("), ");
                                            txtResult.append("セル(");
                                            txtResult.append((String.valueOf(rowIndex + 1)));
                                            txtResult.append(",");
                                            txtResult.append((String.valueOf(cellIndex + 1)));
                                            txtResult.append(")の値: ");
                                            txtResult.append("<br>");
                                            txtResult.append(System.getProperty("line.separator"));

                                            //HTML形式のテキスト表示をする。
                                            txtResult.append("<plaintext>");
                                            txtResult.append(escapeHtml(cellValue));
                                            txtResult.append("</plaintext>");
                                            txtResult.append("<br><br>");
                                            txtResult.append(System.getProperty("line.separator"));

                                        } else {
                                            //秀丸エディタ形式、またはサクラエディタ形式の場合

                                            if (!(strFlag == null)) {
                                                //ZIPファイルの中身の検索時
                                                txtResult.append(strFlag);
                                                txtResult.append(" ==> ");
                                            }

                                            txtResult.append("[Excel]");
                                            txtResult.append(fpn);
                                            txtResult.append(", ");

                                            //シート名を取得
                                            txtResult.append("シート=(");
                                            txtResult.append(wb.getSheetName(i));
                                            txtResult.append("), ");
                                            txtResult.append("セル(");
                                            txtResult.append((String.valueOf(rowIndex + 1)));
                                            txtResult.append(",");
                                            txtResult.append((String.valueOf(cellIndex + 1)));
                                            txtResult.append(")の値: ");
                                            txtResult.append(cellValue);
                                            txtResult.append(System.getProperty("line.separator"));
                                        }

                                    }
                                    matchCnt = 0;
                                }
                            }
                            // Comments are checked at every row and column index of the loop, as
                            // in the .xls reader.
                            comment = sheet.getCellComment(rowIndex, cellIndex);
                            if (!(comment == null)) {
                                String commentValue = comment.getString().getString();

                                if (!(commentValue == null)) {
                                    //検索する文字列の文字数が0でないときの処理
                                    if (jcboRegEx.getSelectedItem() == null) {
                                    } else if (!jcboRegEx.getSelectedItem().equals("")) {
                                        Pattern pattern;
                                        if (jchkCaseSensitive.isSelected()) {
                                            //大文字小文字を区別する（デフォルトがそうなので特に指定なし）
                                            pattern = Pattern.compile((String) jcboRegEx.getSelectedItem());  // 正規表現を表すインスタンス生成
                                        } else {
                                            //大文字小文字を区別しない
                                            pattern = Pattern.compile((String) jcboRegEx.getSelectedItem(), Pattern.CASE_INSENSITIVE);  // 正規表現を表すインスタンス生成
                                        }
                                        if (jchkTrim.isSelected()) {
                                            //行頭行末の空白を無視する
                                            matcher = pattern.matcher(commentValue.trim());
                                        } else {
                                            //行頭行末の空白を無視しない
                                            matcher = pattern.matcher(commentValue);
                                        }
                                    }

                                    //検索する文字列Bの文字数が0でないときの処理
                                    if (jcboRegExB.getSelectedItem() == null) {
                                    } else if (!jcboRegExB.getSelectedItem().equals("")) {
                                        Pattern patternB;
                                        if (jchkCaseSensitive.isSelected()) {
                                            //大文字小文字を区別する（デフォルトがそうなので特に指定なし）
                                            patternB = Pattern.compile((String) jcboRegExB.getSelectedItem());  // 正規表現を表すインスタンス生成
                                        } else {
                                            //大文字小文字を区別しない
                                            patternB = Pattern.compile((String) jcboRegExB.getSelectedItem(), Pattern.CASE_INSENSITIVE);  // 正規表現を表すインスタンス生成
                                        }
                                        if (jchkTrim.isSelected()) {
                                            //行頭行末の空白を無視する
                                            matcherB = patternB.matcher(commentValue.trim());
                                        } else {
                                            //行頭行末の空白を無視しない
                                            matcherB = patternB.matcher(commentValue);
                                        }
                                    }

                                    //検索する文字列Cの文字数が0でないときの処理
                                    if (jcboRegExC.getSelectedItem() == null) {
                                    } else if (!jcboRegExC.getSelectedItem().equals("")) {
                                        Pattern patternC;
                                        if (jchkCaseSensitive.isSelected()) {
                                            //大文字小文字を区別する（デフォルトがそうなので特に指定なし）
                                            patternC = Pattern.compile((String) jcboRegExC.getSelectedItem());  // 正規表現を表すインスタンス生成
                                        } else {
                                            //大文字小文字を区別しない
                                            patternC = Pattern.compile((String) jcboRegExC.getSelectedItem(), Pattern.CASE_INSENSITIVE);  // 正規表現を表すインスタンス生成
                                        }
                                        if (jchkTrim.isSelected()) {
                                            //行頭行末の空白を無視する
                                            matcherC = patternC.matcher(commentValue.trim());
                                        } else {
                                            //行頭行末の空白を無視しない
                                            matcherC = patternC.matcher(commentValue);
                                        }
                                    }

                                    if (jrdoAnd.isSelected()) {
                                        //論理演算子：AND

                                        //検索文字列の検索
                                        if (!(jcboRegEx.getSelectedItem() == null)) {
                                            //検索文字列が未入力ではない場合のみ
                                            if (!(jcboRegEx.getSelectedItem().equals(""))) {
                                                if (matcher.find()) {
                                                    matchCnt = matchCnt + 1;  //検索された文字列をカウント
                                                }
                                            } else {
                                                matchCnt = matchCnt + 1;  //未入力は一致として扱う
                                            }
                                        } else {
                                            matchCnt = matchCnt + 1;  //未入力は一致として扱う
                                        }

                                        //検索文字列Bの検索
                                        if (!(jcboRegExB.getSelectedItem() == null)) {
                                            //検索文字列Bが未入力ではない場合のみ
                                            if (!(jcboRegExB.getSelectedItem().equals(""))) {
                                                if (matcherB.find()) {
                                                    matchCnt = matchCnt + 1;  //検索された文字列をカウント
                                                }
                                            } else {
                                                matchCnt = matchCnt + 1;  //未入力は一致として扱う
                                            }
                                        } else {
                                            matchCnt = matchCnt + 1;  //未入力は一致として扱う
                                        }

                                        //検索文字列Cの検索
                                        if (!(jcboRegExC.getSelectedItem() == null)) {
                                            //検索文字列Cが未入力ではない場合のみ
                                            if (!(jcboRegExC.getSelectedItem().equals(""))) {
                                                if (matcherC.find()) {
                                                    matchCnt = matchCnt + 1;  //検索された文字列をカウント
                                                }
                                            } else {
                                                matchCnt = matchCnt + 1;  //未入力は一致として扱う
                                            }
                                        } else {
                                            matchCnt = matchCnt + 1;  //未入力は一致として扱う
                                        }
                                    } else {
                                        //論理演算子：OR

                                        //検索文字列の検索
                                        if (!(jcboRegEx.getSelectedItem() == null)) {
                                            //検索文字列が未入力ではない場合のみ
                                            if (!(jcboRegEx.getSelectedItem().equals(""))) {
                                                if (matcher.find()) {
                                                    matchCnt = 3;  //一致
                                                }
                                            }
                                        }

                                        //検索文字列Bの検索
                                        if (!(jcboRegExB.getSelectedItem() == null)) {
                                            //検索文字列Bが未入力ではない場合のみ
                                            if (!(jcboRegExB.getSelectedItem().equals(""))) {
                                                if (matcherB.find()) {
                                                    matchCnt = 3;  //一致
                                                }
                                            }
                                        }

                                        //検索文字列Cの検索
                                        if (!(jcboRegExC.getSelectedItem() == null)) {
                                            //検索文字列Cが未入力ではない場合のみ
                                            if (!(jcboRegExC.getSelectedItem().equals(""))) {
                                                if (matcherC.find()) {
                                                    matchCnt = 3;  //一致
                                                }
                                            }
                                        }
                                    }

                                    if (matchCnt == 3) {
                                        //一致の場合、該当結果をStringBufferに追加する

                                        //検索結果出力形式により、表示形式を変化させる。
                                        //commonProperties.getTextFormat() 0:html形式 1:秀丸エディタ形式 2:サクラエディタ形式
                                        commonProperties.setFindCnt(commonProperties.getFindCnt() + 1);

                                        //html形式の場合
                                        if (commonProperties.getTextFormat().equals("0")) {
                                            if (!(strFlag == null)) {
                                                //ZIPファイルの中身の検索時
                                                txtResult.append(strFlag.substring(0, 5));
                                                txtResult.append("<a href=\"file://");
                                                txtResult.append(escapeHtml(strFlag.substring(5)));
                                                txtResult.append("\">");
                                                txtResult.append(escapeHtml(strFlag.substring(5)));
                                                txtResult.append("</a><br>");
                                                txtResult.append(System.getProperty("line.separator"));

                                                txtResult.append("==> ");
                                                txtResult.append("[Excel]");
                                                txtResult.append(escapeHtml(fpn));
                                                txtResult.append("<br>");
                                                txtResult.append(System.getProperty("line.separator"));

                                            } else {
                                                //ディスク上のファイルの検索時
                                                txtResult.append("[Excel]");
                                                txtResult.append("<a href=\"file://");
                                                txtResult.append(escapeHtml(fpn));
                                                txtResult.append("\">");
                                                txtResult.append(escapeHtml(fpn));
                                                txtResult.append("</a><br>");
                                                txtResult.append(System.getProperty("line.separator"));

                                            }

                                            //シート名を取得
                                            txtResult.append("シート=(");
                                            txtResult.append(escapeHtml(wb.getSheetName(i)));
                                            txtResult.append("), ");
                                            txtResult.append("セル(");
                                            txtResult.append((String.valueOf(rowIndex + 1)));
                                            txtResult.append(",");
                                            txtResult.append((String.valueOf(cellIndex + 1)));
                                            txtResult.append(")のコメント: ");
                                            txtResult.append("<br>");
                                            txtResult.append(System.getProperty("line.separator"));

                                            //HTML形式のテキスト表示をする。
                                            txtResult.append("<plaintext>");
                                            txtResult.append(escapeHtml(commentValue));
                                            txtResult.append("</plaintext>");
                                            txtResult.append("<br><br>");
                                            txtResult.append(System.getProperty("line.separator"));

                                        } else {
                                            //秀丸エディタ形式の場合、サクラエディタ形式の場合

                                            if (!(strFlag == null)) {
                                                //ZIPファイルの中身の検索時
                                                txtResult.append(strFlag);
                                                txtResult.append(" ==> ");
                                            }

                                            txtResult.append("[Excel]");
                                            txtResult.append(fpn);
                                            txtResult.append(", ");

                                            //シート名を取得
                                            txtResult.append("シート=(");
                                            txtResult.append(wb.getSheetName(i));
                                            txtResult.append("), ");
                                            txtResult.append("セル(");
                                            txtResult.append((String.valueOf(rowIndex + 1)));
                                            txtResult.append(",");
                                            txtResult.append((String.valueOf(cellIndex + 1)));
                                            txtResult.append(")のコメント: ");
                                            txtResult.append(commentValue);
                                            txtResult.append(System.getProperty("line.separator"));
                                        }

                                    }
                                    matchCnt = 0;

                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            StringWriter sw = new StringWriter();
            e.printStackTrace(new PrintWriter(sw));
            new ErrorDialog(new JFrame(), sw.toString());
        }
    }

    //Word検索処理
    void resultFormatWord97(StringBuffer txtResult, String fpn, InputStream in, String strFlag) {
        // Searches a .doc file. For each section and paragraph, the character runs are joined into
        // one string, split into lines, and each line scored; hits name the 1-based section and
        // paragraph.
        try {
            HWPFDocument doc = null;
            // The inner try catches IllegalArgumentException and IOException silently, so a
            // document that fails with either produces no results and no dialog. Other exceptions
            // reach the outer catch, which names the file.
            try {
                if (!(strFlag == null)) {
                    //ZIPファイルの中身の検索時
                    doc = new HWPFDocument(in);
                } else {
                    //ディスク上のファイルの検索時
                    doc = new HWPFDocument(new FileInputStream(fpn));
                }

                // getRange covers the whole document body, whose sections are walked in order.
                Range range = doc.getRange();

                //各節の検索を行う
                for (int i = 0; i < range.numSections(); ++i) {
                    Section section = range.getSection(i);

                    //各パラグラフの検索を行う
                    for (int j = 0; j < section.numParagraphs(); j++) {
                        Paragraph paragraph = section.getParagraph(j);
                        // A fresh buffer for each paragraph, so lines never span two paragraphs.
                        StringBuffer sb = new StringBuffer();

                        //パラグラフ内の文字列を連結する。
                        for (int k = 0; k < paragraph.numCharacterRuns(); k++) {
                            // A paragraph can consist of several character runs; joining them
                            // restores the paragraph text, so a word spread over two runs can
                            // still match.
                            sb.append(paragraph.getCharacterRun(k).text());
                        }

                        //各行の検索を行う
                        Matcher matcher = null;
                        Matcher matcherB = null; //正規表現
                        Matcher matcherC = null;
                        int matchCnt = 0; //一致した検索文字列の数（3で一致とする）

                        // BufferedReader splits the joined text at any line terminator, so each
                        // line inside a paragraph is tested alone and reported with the same
                        // section and paragraph numbers.
                        StringReader sr = new StringReader(sb.toString());

                        BufferedReader br = new BufferedReader(sr);
                        String line = "";
                        while ((line = br.readLine()) != null) {
                            //検索する文字列の文字数が0でないときの処理
                            if (jcboRegEx.getSelectedItem() == null) {
                            } else if (!jcboRegEx.getSelectedItem().equals("")) {
                                Pattern pattern;
                                if (jchkCaseSensitive.isSelected()) {
                                    //大文字小文字を区別する（デフォルトがそうなので特に指定なし）
                                    pattern = Pattern.compile((String) jcboRegEx.getSelectedItem());  // 正規表現を表すインスタンス生成
                                } else {
                                    //大文字小文字を区別しない
                                    pattern = Pattern.compile((String) jcboRegEx.getSelectedItem(), Pattern.CASE_INSENSITIVE);  // 正規表現を表すインスタンス生成
                                }
                                if (jchkTrim.isSelected()) {
                                    //行頭行末の空白を無視する
                                    matcher = pattern.matcher(line.trim());
                                } else {
                                    //行頭行末の空白を無視しない
                                    matcher = pattern.matcher(line);
                                }
                            }

                            //検索する文字列Bの文字数が0でないときの処理
                            if (jcboRegExB.getSelectedItem() == null) {
                            } else if (!jcboRegExB.getSelectedItem().equals("")) {
                                Pattern patternB;
                                if (jchkCaseSensitive.isSelected()) {
                                    //大文字小文字を区別する（デフォルトがそうなので特に指定なし）
                                    patternB = Pattern.compile((String) jcboRegExB.getSelectedItem());  // 正規表現を表すインスタンス生成
                                } else {
                                    //大文字小文字を区別しない
                                    patternB = Pattern.compile((String) jcboRegExB.getSelectedItem(), Pattern.CASE_INSENSITIVE);  // 正規表現を表すインスタンス生成
                                }
                                if (jchkTrim.isSelected()) {
                                    //行頭行末の空白を無視する
                                    matcherB = patternB.matcher(line.trim());
                                } else {
                                    //行頭行末の空白を無視しない
                                    matcherB = patternB.matcher(line);
                                }
                            }

                            //検索する文字列Cの文字数が0でないときの処理
                            if (jcboRegExC.getSelectedItem() == null) {
                            } else if (!jcboRegExC.getSelectedItem().equals("")) {
                                Pattern patternC;
                                if (jchkCaseSensitive.isSelected()) {
                                    //大文字小文字を区別する（デフォルトがそうなので特に指定なし）
                                    patternC = Pattern.compile((String) jcboRegExC.getSelectedItem());  // 正規表現を表すインスタンス生成
                                } else {
                                    //大文字小文字を区別しない
                                    patternC = Pattern.compile((String) jcboRegExC.getSelectedItem(), Pattern.CASE_INSENSITIVE);  // 正規表現を表すインスタンス生成
                                }
                                if (jchkTrim.isSelected()) {
                                    //行頭行末の空白を無視する
                                    matcherC = patternC.matcher(line.trim());
                                } else {
                                    //行頭行末の空白を無視しない
                                    matcherC = patternC.matcher(line);
                                }
                            }

                            // Same AND/OR scoring as resultFormat, with no match position kept.
                            if (jrdoAnd.isSelected()) {
                                //論理演算子：AND

                                //検索文字列の検索
                                if (!(jcboRegEx.getSelectedItem() == null)) {
                                    //検索文字列が未入力ではない場合のみ
                                    if (!(jcboRegEx.getSelectedItem().equals(""))) {
                                        if (matcher.find()) {
                                            matchCnt = matchCnt + 1;  //検索された文字列をカウント
                                        }
                                    } else {
                                        matchCnt = matchCnt + 1;  //未入力は一致として扱う
                                    }
                                } else {
                                    matchCnt = matchCnt + 1;  //未入力は一致として扱う
                                }

                                //検索文字列Bの検索
                                if (!(jcboRegExB.getSelectedItem() == null)) {
                                    //検索文字列Bが未入力ではない場合のみ
                                    if (!(jcboRegExB.getSelectedItem().equals(""))) {
                                        if (matcherB.find()) {
                                            matchCnt = matchCnt + 1;  //検索された文字列をカウント
                                        }
                                    } else {
                                        matchCnt = matchCnt + 1;  //未入力は一致として扱う
                                    }
                                } else {
                                    matchCnt = matchCnt + 1;  //未入力は一致として扱う
                                }

                                //検索文字列Cの検索
                                if (!(jcboRegExC.getSelectedItem() == null)) {
                                    //検索文字列Cが未入力ではない場合のみ
                                    if (!(jcboRegExC.getSelectedItem().equals(""))) {
                                        if (matcherC.find()) {
                                            matchCnt = matchCnt + 1;  //検索された文字列をカウント
                                        }
                                    } else {
                                        matchCnt = matchCnt + 1;  //未入力は一致として扱う
                                    }
                                } else {
                                    matchCnt = matchCnt + 1;  //未入力は一致として扱う
                                }
                            } else {
                                //論理演算子：OR

                                //検索文字列の検索
                                if (!(jcboRegEx.getSelectedItem() == null)) {
                                    //検索文字列が未入力ではない場合のみ
                                    if (!(jcboRegEx.getSelectedItem().equals(""))) {
                                        if (matcher.find()) {
                                            matchCnt = 3;  //一致
                                        }
                                    }
                                }

                                //検索文字列Bの検索
                                if (!(jcboRegExB.getSelectedItem() == null)) {
                                    //検索文字列Bが未入力ではない場合のみ
                                    if (!(jcboRegExB.getSelectedItem().equals(""))) {
                                        if (matcherB.find()) {
                                            matchCnt = 3;  //一致
                                        }
                                    }
                                }

                                //検索文字列Cの検索
                                if (!(jcboRegExC.getSelectedItem() == null)) {
                                    //検索文字列Cが未入力ではない場合のみ
                                    if (!(jcboRegExC.getSelectedItem().equals(""))) {
                                        if (matcherC.find()) {
                                            matchCnt = 3;  //一致
                                        }
                                    }
                                }
                            }

                            if (matchCnt == 3) {
                                //一致の場合、該当結果をStringBufferに追加する

                                //検索結果出力形式により、表示形式を変化させる。
                                //commonProperties.getTextFormat() 0:html形式 1:秀丸エディタ形式 2:サクラエディタ形式
                                commonProperties.setFindCnt(commonProperties.getFindCnt() + 1);

                                //html形式の場合
                                if (commonProperties.getTextFormat().equals("0")) {
                                    if (!(strFlag == null)) {
                                        //ZIPファイルの中身の検索時
                                        txtResult.append(strFlag.substring(0, 5));
                                        txtResult.append("<a href=\"file://");
                                        txtResult.append(escapeHtml(strFlag.substring(5)));
                                        txtResult.append("\">");
                                        txtResult.append(escapeHtml(strFlag.substring(5)));
                                        txtResult.append("</a><br>");
                                        txtResult.append(System.getProperty("line.separator"));

                                        txtResult.append("==> ");
                                        txtResult.append("[Word]");
                                        txtResult.append(escapeHtml(fpn));
                                        txtResult.append("<br>");
                                        txtResult.append(System.getProperty("line.separator"));

                                    } else {
                                        //ディスク上のファイルの検索時
                                        txtResult.append("[Word]");
                                        txtResult.append("<a href=\"file://");
                                        txtResult.append(escapeHtml(fpn));
                                        txtResult.append("\">");
                                        txtResult.append(escapeHtml(fpn));
                                        txtResult.append("</a><br>");
                                        txtResult.append(System.getProperty("line.separator"));

                                    }

                                    //節、パラグラフの番号を取得
                                    txtResult.append((String.valueOf(i + 1)));
                                    // Example: the 3rd paragraph of the 1st section appears as
                                    // "1ｾｸｼｮﾝ, 3段落目:".
                                    txtResult.append("ｾｸｼｮﾝ, ");
                                    txtResult.append((String.valueOf(j + 1)));
                                    txtResult.append("段落目: ");
                                    txtResult.append("<br>");
                                    txtResult.append(System.getProperty("line.separator"));

                                    //HTML形式のテキスト表示をする。
                                    txtResult.append("<plaintext>");
                                    txtResult.append(escapeHtml(line));
                                    txtResult.append("</plaintext>");
                                    txtResult.append("<br><br>");
                                    txtResult.append(System.getProperty("line.separator"));

                                } else {
                                    //秀丸エディタ形式の場合、サクラエディタ形式の場合

                                    if (!(strFlag == null)) {
                                        //ZIPファイルの中身の検索時
                                        txtResult.append(strFlag);
                                        txtResult.append(" ==> ");
                                    }

                                    // Plain formats share one line: "[Word]path, Nｾｸｼｮﾝ, M段落目:
                                    // text".
                                    txtResult.append("[Word]");
                                    txtResult.append(fpn);
                                    txtResult.append(", ");

                                    //節、パラグラフの番号を取得
                                    txtResult.append((String.valueOf(i + 1)));
                                    txtResult.append("ｾｸｼｮﾝ, ");
                                    txtResult.append((String.valueOf(j + 1)));
                                    txtResult.append("段落目: ");
                                    txtResult.append(line);
                                    txtResult.append(System.getProperty("line.separator"));
                                }
                            }
                            matchCnt = 0;
                            //while文ここまで
                        }
                    }
                }
            }
            //読み込めない文書（IllegalArgumentException、IOException）は無視する
            catch (IllegalArgumentException e) {
            } catch (IOException e) {
            }
        } catch (Exception e) {
            // The dialog starts with the file: the ZIP label for entries, the disk path otherwise.
            StringWriter sw = new StringWriter();
            e.printStackTrace(new PrintWriter(sw));
            if (!(strFlag == null)) {
                //ZIPファイルの中身の検索時
                new ErrorDialog(new JFrame(), "ファイル:" + strFlag + System.getProperty("line.separator") + sw.toString());
            } else {
                //ディスク上のファイルの検索時
                new ErrorDialog(new JFrame(), "ファイル:" + fpn + System.getProperty("line.separator") + sw.toString());
            }
        }
    }

    //Power Point検索処理
    void resultFormatPowerPoint97(StringBuffer txtResult, String fpn, InputStream in, String strFlag) {
        // Searches a .ppt file slide by slide. Every text run of the slide, then the joined text
        // of its notes, is split into lines and scored; hits name the 1-based slide number, with
        // no separate marker for notes.
        try {
            SlideShow slideShow = null;

            if (!(strFlag == null)) {
                //ZIPファイルの中身の検索時
                slideShow = new SlideShow(in);
            } else {
                //ディスク上のファイルの検索時
                slideShow = new SlideShow(new FileInputStream(fpn));
            }

            // i + 1 is the slide number shown for both slide text and notes hits.
            Slide[] slides = slideShow.getSlides();

            for (int i = 0; i < slides.length; i++) {
                // Each text run is searched on its own, so a match cannot span two runs.
                TextRun[] textRuns = slides[i].getTextRuns();
                for (int j = 0; j < textRuns.length; j++) {
                    String txtStr = textRuns[j].getText();

                    if (!(txtStr == null)) {
                        //各行の検索を行う
                        Matcher matcher = null;
                        Matcher matcherB = null; //正規表現
                        Matcher matcherC = null;
                        int matchCnt = 0; //一致した検索文字列の数（3で一致とする）

                        // A run's text is split into lines, so a run spanning several lines
                        // reports each matching line separately.
                        StringReader sr = new StringReader(txtStr);
                        BufferedReader br = new BufferedReader(sr);
                        String line = "";
                        while ((line = br.readLine()) != null) {
                            //検索する文字列の文字数が0でないときの処理
                            if (jcboRegEx.getSelectedItem() == null) {
                            } else if (!jcboRegEx.getSelectedItem().equals("")) {
                                Pattern pattern;
                                if (jchkCaseSensitive.isSelected()) {
                                    //大文字小文字を区別する（デフォルトがそうなので特に指定なし）
                                    pattern = Pattern.compile((String) jcboRegEx.getSelectedItem());  // 正規表現を表すインスタンス生成
                                } else {
                                    //大文字小文字を区別しない
                                    pattern = Pattern.compile((String) jcboRegEx.getSelectedItem(), Pattern.CASE_INSENSITIVE);  // 正規表現を表すインスタンス生成
                                }
                                if (jchkTrim.isSelected()) {
                                    //行頭行末の空白を無視する
                                    matcher = pattern.matcher(line.trim());
                                } else {
                                    //行頭行末の空白を無視しない
                                    matcher = pattern.matcher(line);
                                }
                            }

                            //検索する文字列Bの文字数が0でないときの処理
                            if (jcboRegExB.getSelectedItem() == null) {
                            } else if (!jcboRegExB.getSelectedItem().equals("")) {
                                Pattern patternB;
                                if (jchkCaseSensitive.isSelected()) {
                                    //大文字小文字を区別する（デフォルトがそうなので特に指定なし）
                                    patternB = Pattern.compile((String) jcboRegExB.getSelectedItem());  // 正規表現を表すインスタンス生成
                                } else {
                                    //大文字小文字を区別しない
                                    patternB = Pattern.compile((String) jcboRegExB.getSelectedItem(), Pattern.CASE_INSENSITIVE);  // 正規表現を表すインスタンス生成
                                }
                                if (jchkTrim.isSelected()) {
                                    //行頭行末の空白を無視する
                                    matcherB = patternB.matcher(line.trim());
                                } else {
                                    //行頭行末の空白を無視しない
                                    matcherB = patternB.matcher(line);
                                }
                            }

                            //検索する文字列Cの文字数が0でないときの処理
                            if (jcboRegExC.getSelectedItem() == null) {
                            } else if (!jcboRegExC.getSelectedItem().equals("")) {
                                Pattern patternC;
                                if (jchkCaseSensitive.isSelected()) {
                                    //大文字小文字を区別する（デフォルトがそうなので特に指定なし）
                                    patternC = Pattern.compile((String) jcboRegExC.getSelectedItem());  // 正規表現を表すインスタンス生成
                                } else {
                                    //大文字小文字を区別しない
                                    patternC = Pattern.compile((String) jcboRegExC.getSelectedItem(), Pattern.CASE_INSENSITIVE);  // 正規表現を表すインスタンス生成
                                }
                                if (jchkTrim.isSelected()) {
                                    //行頭行末の空白を無視する
                                    matcherC = patternC.matcher(line.trim());
                                } else {
                                    //行頭行末の空白を無視しない
                                    matcherC = patternC.matcher(line);
                                }
                            }

                            if (jrdoAnd.isSelected()) {
                                //論理演算子：AND

                                //検索文字列の検索
                                if (!(jcboRegEx.getSelectedItem() == null)) {
                                    //検索文字列が未入力ではない場合のみ
                                    if (!(jcboRegEx.getSelectedItem().equals(""))) {
                                        if (matcher.find()) {
                                            matchCnt = matchCnt + 1;  //検索された文字列をカウント
                                        }
                                    } else {
                                        matchCnt = matchCnt + 1;  //未入力は一致として扱う
                                    }
                                } else {
                                    matchCnt = matchCnt + 1;  //未入力は一致として扱う
                                }

                                //検索文字列Bの検索
                                if (!(jcboRegExB.getSelectedItem() == null)) {
                                    //検索文字列Bが未入力ではない場合のみ
                                    if (!(jcboRegExB.getSelectedItem().equals(""))) {
                                        if (matcherB.find()) {
                                            matchCnt = matchCnt + 1;  //検索された文字列をカウント
                                        }
                                    } else {
                                        matchCnt = matchCnt + 1;  //未入力は一致として扱う
                                    }
                                } else {
                                    matchCnt = matchCnt + 1;  //未入力は一致として扱う
                                }

                                //検索文字列Cの検索
                                if (!(jcboRegExC.getSelectedItem() == null)) {
                                    //検索文字列Cが未入力ではない場合のみ
                                    if (!(jcboRegExC.getSelectedItem().equals(""))) {
                                        if (matcherC.find()) {
                                            matchCnt = matchCnt + 1;  //検索された文字列をカウント
                                        }
                                    } else {
                                        matchCnt = matchCnt + 1;  //未入力は一致として扱う
                                    }
                                } else {
                                    matchCnt = matchCnt + 1;  //未入力は一致として扱う
                                }
                            } else {
                                //論理演算子：OR

                                //検索文字列の検索
                                if (!(jcboRegEx.getSelectedItem() == null)) {
                                    //検索文字列が未入力ではない場合のみ
                                    if (!(jcboRegEx.getSelectedItem().equals(""))) {
                                        if (matcher.find()) {
                                            matchCnt = 3;  //一致
                                        }
                                    }
                                }

                                //検索文字列Bの検索
                                if (!(jcboRegExB.getSelectedItem() == null)) {
                                    //検索文字列Bが未入力ではない場合のみ
                                    if (!(jcboRegExB.getSelectedItem().equals(""))) {
                                        if (matcherB.find()) {
                                            matchCnt = 3;  //一致
                                        }
                                    }
                                }

                                //検索文字列Cの検索
                                if (!(jcboRegExC.getSelectedItem() == null)) {
                                    //検索文字列Cが未入力ではない場合のみ
                                    if (!(jcboRegExC.getSelectedItem().equals(""))) {
                                        if (matcherC.find()) {
                                            matchCnt = 3;  //一致
                                        }
                                    }
                                }
                            }

                            if (matchCnt == 3) {
                                //一致の場合、該当結果をStringBufferに追加する

                                //検索結果出力形式により、表示形式を変化させる。
                                //commonProperties.getTextFormat() 0:html形式 1:秀丸エディタ形式 2:サクラエディタ形式
                                commonProperties.setFindCnt(commonProperties.getFindCnt() + 1);

                                //html形式の場合
                                if (commonProperties.getTextFormat().equals("0")) {
                                    if (!(strFlag == null)) {
                                        //ZIPファイルの中身の検索時
                                        txtResult.append(strFlag.substring(0, 5));
                                        txtResult.append("<a href=\"file://");
                                        txtResult.append(escapeHtml(strFlag.substring(5)));
                                        txtResult.append("\">");
                                        txtResult.append(escapeHtml(strFlag.substring(5)));
                                        txtResult.append("</a><br>");
                                        txtResult.append(System.getProperty("line.separator"));

                                        txtResult.append("==> ");
                                        txtResult.append("[PowerPoint]");
                                        txtResult.append(escapeHtml(fpn));
                                        txtResult.append("<br>");
                                        txtResult.append(System.getProperty("line.separator"));

                                    } else {
                                        //ディスク上のファイルの検索時
                                        txtResult.append("[PowerPoint]");
                                        txtResult.append("<a href=\"file://");
                                        txtResult.append(escapeHtml(fpn));
                                        txtResult.append("\">");
                                        txtResult.append(escapeHtml(fpn));
                                        txtResult.append("</a><br>");
                                        txtResult.append(System.getProperty("line.separator"));

                                    }

                                    txtResult.append((String.valueOf(i + 1)));
                                    txtResult.append("ｽﾗｲﾄﾞ: ");
                                    txtResult.append("<br>");
                                    txtResult.append(System.getProperty("line.separator"));

                                    //HTML形式のテキスト表示をする。
                                    txtResult.append("<plaintext>");
                                    txtResult.append(escapeHtml(line));
                                    txtResult.append("</plaintext>");
                                    txtResult.append("<br><br>");
                                    txtResult.append(System.getProperty("line.separator"));

                                } else {
                                    //秀丸エディタ形式の場合、サクラエディタ形式の場合

                                    if (!(strFlag == null)) {
                                        //ZIPファイルの中身の検索時
                                        txtResult.append(strFlag);
                                        txtResult.append(" ==> ");
                                    }

                                    // Plain formats share one line: "[PowerPoint]path, Nｽﾗｲﾄﾞ:
                                    // text".
                                    txtResult.append("[PowerPoint]");
                                    txtResult.append(fpn);
                                    txtResult.append(", ");

                                    txtResult.append((String.valueOf(i + 1)));
                                    txtResult.append("ｽﾗｲﾄﾞ: ");
                                    txtResult.append(line);
                                    txtResult.append(System.getProperty("line.separator"));
                                }
                            }
                            matchCnt = 0;
                            //while文ここまで
                        }
                    }
                }
                //スライドのノートを取得
                Notes notes = slides[i].getNotesSheet();

                // getNotesSheet is null for slides without notes; those slides are covered by
                // their text runs alone.
                if (!(notes == null)) {
                    textRuns = notes.getTextRuns();
                    StringBuffer str = new StringBuffer();

                    //ノートの文字列を連結する。
                    for (int k = 0; k < textRuns.length; k++) {
                        // Note runs are joined with no separator, so the end of one run and the
                        // start of the next can form a single line.
                        str.append(textRuns[k].getText());
                    }

                    if (!(str == null) && !(str.toString() == null) && !(str.toString() == "")) {
                        //各行の検索を行う
                        Matcher matcher = null;
                        Matcher matcherB = null; //正規表現
                        Matcher matcherC = null;
                        int matchCnt = 0; //一致した検索文字列の数（3で一致とする）

                        // Notes are scored line by line with the same rules as slide text and
                        // reported under the same slide number.
                        StringReader sr = new StringReader(str.toString());
                        BufferedReader br = new BufferedReader(sr);
                        String line = "";
                        while ((line = br.readLine()) != null) {
                            //検索する文字列の文字数が0でないときの処理
                            if (jcboRegEx.getSelectedItem() == null) {
                            } else if (!jcboRegEx.getSelectedItem().equals("")) {
                                Pattern pattern;
                                if (jchkCaseSensitive.isSelected()) {
                                    //大文字小文字を区別する（デフォルトがそうなので特に指定なし）
                                    pattern = Pattern.compile((String) jcboRegEx.getSelectedItem());  // 正規表現を表すインスタンス生成
                                } else {
                                    //大文字小文字を区別しない
                                    pattern = Pattern.compile((String) jcboRegEx.getSelectedItem(), Pattern.CASE_INSENSITIVE);  // 正規表現を表すインスタンス生成
                                }
                                if (jchkTrim.isSelected()) {
                                    //行頭行末の空白を無視する
                                    matcher = pattern.matcher(line.trim());
                                } else {
                                    //行頭行末の空白を無視しない
                                    matcher = pattern.matcher(line);
                                }
                            }

                            //検索する文字列Bの文字数が0でないときの処理
                            if (jcboRegExB.getSelectedItem() == null) {
                            } else if (!jcboRegExB.getSelectedItem().equals("")) {
                                Pattern patternB;
                                if (jchkCaseSensitive.isSelected()) {
                                    //大文字小文字を区別する（デフォルトがそうなので特に指定なし）
                                    patternB = Pattern.compile((String) jcboRegExB.getSelectedItem());  // 正規表現を表すインスタンス生成
                                } else {
                                    //大文字小文字を区別しない
                                    patternB = Pattern.compile((String) jcboRegExB.getSelectedItem(), Pattern.CASE_INSENSITIVE);  // 正規表現を表すインスタンス生成
                                }
                                if (jchkTrim.isSelected()) {
                                    //行頭行末の空白を無視する
                                    matcherB = patternB.matcher(line.trim());
                                } else {
                                    //行頭行末の空白を無視しない
                                    matcherB = patternB.matcher(line);
                                }
                            }

                            //検索する文字列Cの文字数が0でないときの処理
                            if (jcboRegExC.getSelectedItem() == null) {
                            } else if (!jcboRegExC.getSelectedItem().equals("")) {
                                Pattern patternC;
                                if (jchkCaseSensitive.isSelected()) {
                                    //大文字小文字を区別する（デフォルトがそうなので特に指定なし）
                                    patternC = Pattern.compile((String) jcboRegExC.getSelectedItem());  // 正規表現を表すインスタンス生成
                                } else {
                                    //大文字小文字を区別しない
                                    patternC = Pattern.compile((String) jcboRegExC.getSelectedItem(), Pattern.CASE_INSENSITIVE);  // 正規表現を表すインスタンス生成
                                }
                                if (jchkTrim.isSelected()) {
                                    //行頭行末の空白を無視する
                                    matcherC = patternC.matcher(line.trim());
                                } else {
                                    //行頭行末の空白を無視しない
                                    matcherC = patternC.matcher(line);
                                }
                            }

                            if (jrdoAnd.isSelected()) {
                                //論理演算子：AND

                                //検索文字列の検索
                                if (!(jcboRegEx.getSelectedItem() == null)) {
                                    //検索文字列が未入力ではない場合のみ
                                    if (!(jcboRegEx.getSelectedItem().equals(""))) {
                                        if (matcher.find()) {
                                            matchCnt = matchCnt + 1;  //検索された文字列をカウント
                                        }
                                    } else {
                                        matchCnt = matchCnt + 1;  //未入力は一致として扱う
                                    }
                                } else {
                                    matchCnt = matchCnt + 1;  //未入力は一致として扱う
                                }

                                //検索文字列Bの検索
                                if (!(jcboRegExB.getSelectedItem() == null)) {
                                    //検索文字列Bが未入力ではない場合のみ
                                    if (!(jcboRegExB.getSelectedItem().equals(""))) {
                                        if (matcherB.find()) {
                                            matchCnt = matchCnt + 1;  //検索された文字列をカウント
                                        }
                                    } else {
                                        matchCnt = matchCnt + 1;  //未入力は一致として扱う
                                    }
                                } else {
                                    matchCnt = matchCnt + 1;  //未入力は一致として扱う
                                }

                                //検索文字列Cの検索
                                if (!(jcboRegExC.getSelectedItem() == null)) {
                                    //検索文字列Cが未入力ではない場合のみ
                                    if (!(jcboRegExC.getSelectedItem().equals(""))) {
                                        if (matcherC.find()) {
                                            matchCnt = matchCnt + 1;  //検索された文字列をカウント
                                        }
                                    } else {
                                        matchCnt = matchCnt + 1;  //未入力は一致として扱う
                                    }
                                } else {
                                    matchCnt = matchCnt + 1;  //未入力は一致として扱う
                                }
                            } else {
                                //論理演算子：OR

                                //検索文字列の検索
                                if (!(jcboRegEx.getSelectedItem() == null)) {
                                    //検索文字列が未入力ではない場合のみ
                                    if (!(jcboRegEx.getSelectedItem().equals(""))) {
                                        if (matcher.find()) {
                                            matchCnt = 3;  //一致
                                        }
                                    }
                                }

                                //検索文字列Bの検索
                                if (!(jcboRegExB.getSelectedItem() == null)) {
                                    //検索文字列Bが未入力ではない場合のみ
                                    if (!(jcboRegExB.getSelectedItem().equals(""))) {
                                        if (matcherB.find()) {
                                            matchCnt = 3;  //一致
                                        }
                                    }
                                }

                                //検索文字列Cの検索
                                if (!(jcboRegExC.getSelectedItem() == null)) {
                                    //検索文字列Cが未入力ではない場合のみ
                                    if (!(jcboRegExC.getSelectedItem().equals(""))) {
                                        if (matcherC.find()) {
                                            matchCnt = 3;  //一致
                                        }
                                    }
                                }
                            }

                            if (matchCnt == 3) {
                                //一致の場合、該当結果をStringBufferに追加する

                                //検索結果出力形式により、表示形式を変化させる。
                                //commonProperties.getTextFormat() 0:html形式 1:秀丸エディタ形式 2:サクラエディタ形式
                                commonProperties.setFindCnt(commonProperties.getFindCnt() + 1);

                                //html形式の場合
                                if (commonProperties.getTextFormat().equals("0")) {
                                    if (!(strFlag == null)) {
                                        //ZIPファイルの中身の検索時
                                        txtResult.append(strFlag.substring(0, 5));
                                        txtResult.append("<a href=\"file://");
                                        txtResult.append(escapeHtml(strFlag.substring(5)));
                                        txtResult.append("\">");
                                        txtResult.append(escapeHtml(strFlag.substring(5)));
                                        txtResult.append("</a><br>");
                                        txtResult.append(System.getProperty("line.separator"));

                                        txtResult.append("==> ");
                                        txtResult.append("[PowerPoint]");
                                        txtResult.append(escapeHtml(fpn));
                                        txtResult.append("<br>");
                                        txtResult.append(System.getProperty("line.separator"));

                                    } else {
                                        //ディスク上のファイルの検索時
                                        txtResult.append("[PowerPoint]");
                                        txtResult.append("<a href=\"file://");
                                        txtResult.append(escapeHtml(fpn));
                                        txtResult.append("\">");
                                        txtResult.append(escapeHtml(fpn));
                                        txtResult.append("</a><br>");
                                        txtResult.append(System.getProperty("line.separator"));

                                    }

                                    txtResult.append((String.valueOf(i + 1)));
                                    txtResult.append("ｽﾗｲﾄﾞ: ");
                                    txtResult.append("<br>");
                                    txtResult.append(System.getProperty("line.separator"));

                                    //HTML形式のテキスト表示をする。
                                    txtResult.append("<plaintext>");
                                    txtResult.append(escapeHtml(line));
                                    txtResult.append("</plaintext>");
                                    txtResult.append("<br><br>");
                                    txtResult.append(System.getProperty("line.separator"));

                                } else {
                                    //秀丸エディタ形式の場合、サクラエディタ形式の場合

                                    if (!(strFlag == null)) {
                                        //ZIPファイルの中身の検索時
                                        txtResult.append(strFlag);
                                        txtResult.append(" ==> ");
                                    }

                                    txtResult.append("[PowerPoint]");
                                    txtResult.append(fpn);
                                    txtResult.append(", ");

                                    txtResult.append((String.valueOf(i + 1)));
                                    txtResult.append("ｽﾗｲﾄﾞ: ");
                                    txtResult.append(line);
                                    txtResult.append(System.getProperty("line.separator"));
                                }
                            }
                            matchCnt = 0;
                        }
                        //while文ここまで
                    }
                    //strのnullチェックここまで
                    str = null;
                }
            }
        } catch (Exception e) {
            // A file that cannot be read as a slide show shows the trace, and the walk continues
            // with the next file.
            StringWriter sw = new StringWriter();
            e.printStackTrace(new PrintWriter(sw));
            new ErrorDialog(new JFrame(), sw.toString());
        }
    }

    //PDF検索処理
    void resultFormatPdf(StringBuffer txtResult, String fpn, InputStream in, String strFlag) {
        // Searches a .pdf by extracting all its text with PDFTextStripper and scoring each
        // extracted line. doc is declared outside the try so that finally can close it.
        PDDocument doc = null;
        try {
            if (!(strFlag == null)) {
                //ZIPファイルの中身の検索時
                doc = PDDocument.load(in);
            } else {
                //ディスク上のファイルの検索時
                doc = PDDocument.load(new File(fpn));
            }

            PDFTextStripper stripper = new PDFTextStripper();
            // The whole document's text is extracted into one string before matching begins.
            String input = stripper.getText(doc);

            //各行の検索を行う
            Matcher matcher = null;
            Matcher matcherB = null; //正規表現
            Matcher matcherC = null;
            int matchCnt = 0; //一致した検索文字列の数（3で一致とする）

            StringReader sr = new StringReader(input);
            BufferedReader br = new BufferedReader(sr);
            String line = "";
            int i = 0;
            while ((line = br.readLine()) != null) {
                // Line numbers count every extracted line across all pages, not a position within
                // a page.
                i += 1;

                //検索する文字列の文字数が0でないときの処理
                if (jcboRegEx.getSelectedItem() == null) {
                } else if (!jcboRegEx.getSelectedItem().equals("")) {
                    Pattern pattern;
                    if (jchkCaseSensitive.isSelected()) {
                        //大文字小文字を区別する（デフォルトがそうなので特に指定なし）
                        pattern = Pattern.compile((String) jcboRegEx.getSelectedItem());  // 正規表現を表すインスタンス生成
                    } else {
                        //大文字小文字を区別しない
                        pattern = Pattern.compile((String) jcboRegEx.getSelectedItem(), Pattern.CASE_INSENSITIVE);  // 正規表現を表すインスタンス生成
                    }
                    if (jchkTrim.isSelected()) {
                        //行頭行末の空白を無視する
                        matcher = pattern.matcher(line.trim());
                    } else {
                        //行頭行末の空白を無視しない
                        matcher = pattern.matcher(line);
                    }
                }

                //検索する文字列Bの文字数が0でないときの処理
                if (jcboRegExB.getSelectedItem() == null) {
                } else if (!jcboRegExB.getSelectedItem().equals("")) {
                    Pattern patternB;
                    if (jchkCaseSensitive.isSelected()) {
                        //大文字小文字を区別する（デフォルトがそうなので特に指定なし）
                        patternB = Pattern.compile((String) jcboRegExB.getSelectedItem());  // 正規表現を表すインスタンス生成
                    } else {
                        //大文字小文字を区別しない
                        patternB = Pattern.compile((String) jcboRegExB.getSelectedItem(), Pattern.CASE_INSENSITIVE);  // 正規表現を表すインスタンス生成
                    }
                    if (jchkTrim.isSelected()) {
                        //行頭行末の空白を無視する
                        matcherB = patternB.matcher(line.trim());
                    } else {
                        //行頭行末の空白を無視しない
                        matcherB = patternB.matcher(line);
                    }
                }

                //検索する文字列Cの文字数が0でないときの処理
                if (jcboRegExC.getSelectedItem() == null) {
                } else if (!jcboRegExC.getSelectedItem().equals("")) {
                    Pattern patternC;
                    if (jchkCaseSensitive.isSelected()) {
                        //大文字小文字を区別する（デフォルトがそうなので特に指定なし）
                        patternC = Pattern.compile((String) jcboRegExC.getSelectedItem());  // 正規表現を表すインスタンス生成
                    } else {
                        //大文字小文字を区別しない
                        patternC = Pattern.compile((String) jcboRegExC.getSelectedItem(), Pattern.CASE_INSENSITIVE);  // 正規表現を表すインスタンス生成
                    }
                    if (jchkTrim.isSelected()) {
                        //行頭行末の空白を無視する
                        matcherC = patternC.matcher(line.trim());
                    } else {
                        //行頭行末の空白を無視しない
                        matcherC = patternC.matcher(line);
                    }
                }

                // Same AND/OR scoring as the other readers.
                if (jrdoAnd.isSelected()) {
                    //論理演算子：AND

                    //検索文字列の検索
                    if (!(jcboRegEx.getSelectedItem() == null)) {
                        //検索文字列が未入力ではない場合のみ
                        if (!(jcboRegEx.getSelectedItem().equals(""))) {
                            if (matcher.find()) {
                                matchCnt = matchCnt + 1;  //検索された文字列をカウント
                            }
                        } else {
                            matchCnt = matchCnt + 1;  //未入力は一致として扱う
                        }
                    } else {
                        matchCnt = matchCnt + 1;  //未入力は一致として扱う
                    }

                    //検索文字列Bの検索
                    if (!(jcboRegExB.getSelectedItem() == null)) {
                        //検索文字列Bが未入力ではない場合のみ
                        if (!(jcboRegExB.getSelectedItem().equals(""))) {
                            if (matcherB.find()) {
                                matchCnt = matchCnt + 1;  //検索された文字列をカウント
                            }
                        } else {
                            matchCnt = matchCnt + 1;  //未入力は一致として扱う
                        }
                    } else {
                        matchCnt = matchCnt + 1;  //未入力は一致として扱う
                    }

                    //検索文字列Cの検索
                    if (!(jcboRegExC.getSelectedItem() == null)) {
                        //検索文字列Cが未入力ではない場合のみ
                        if (!(jcboRegExC.getSelectedItem().equals(""))) {
                            if (matcherC.find()) {
                                matchCnt = matchCnt + 1;  //検索された文字列をカウント
                            }
                        } else {
                            matchCnt = matchCnt + 1;  //未入力は一致として扱う
                        }
                    } else {
                        matchCnt = matchCnt + 1;  //未入力は一致として扱う
                    }
                } else {
                    //論理演算子：OR

                    //検索文字列の検索
                    if (!(jcboRegEx.getSelectedItem() == null)) {
                        //検索文字列が未入力ではない場合のみ
                        if (!(jcboRegEx.getSelectedItem().equals(""))) {
                            if (matcher.find()) {
                                matchCnt = 3;  //一致
                            }
                        }
                    }

                    //検索文字列Bの検索
                    if (!(jcboRegExB.getSelectedItem() == null)) {
                        //検索文字列Bが未入力ではない場合のみ
                        if (!(jcboRegExB.getSelectedItem().equals(""))) {
                            if (matcherB.find()) {
                                matchCnt = 3;  //一致
                            }
                        }
                    }

                    //検索文字列Cの検索
                    if (!(jcboRegExC.getSelectedItem() == null)) {
                        //検索文字列Cが未入力ではない場合のみ
                        if (!(jcboRegExC.getSelectedItem().equals(""))) {
                            if (matcherC.find()) {
                                matchCnt = 3;  //一致
                            }
                        }
                    }
                }

                if (matchCnt == 3) {
                    //一致の場合、該当結果をStringBufferに追加する

                    //検索結果出力形式により、表示形式を変化させる。
                    //commonProperties.getTextFormat() 0:html形式 1:秀丸エディタ形式 2:サクラエディタ形式
                    commonProperties.setFindCnt(commonProperties.getFindCnt() + 1);

                    //html形式の場合
                    if (commonProperties.getTextFormat().equals("0")) {
                        if (!(strFlag == null)) {
                            //ZIPファイルの中身の検索時
                            txtResult.append(strFlag.substring(0, 5));
                            txtResult.append("<a href=\"file://");
                            txtResult.append(escapeHtml(strFlag.substring(5)));
                            txtResult.append("\">");
                            txtResult.append(escapeHtml(strFlag.substring(5)));
                            txtResult.append("</a><br>");
                            txtResult.append(System.getProperty("line.separator"));

                            txtResult.append("==> ");
                            txtResult.append("[PDF]");
                            txtResult.append(escapeHtml(fpn));
                            txtResult.append("<br>");
                            txtResult.append(System.getProperty("line.separator"));

                        } else {
                            //ディスク上のファイルの検索時
                            txtResult.append("[PDF]");
                            txtResult.append("<a href=\"file://");
                            txtResult.append(escapeHtml(fpn));
                            txtResult.append("\">");
                            txtResult.append(escapeHtml(fpn));
                            txtResult.append("</a><br>");
                            txtResult.append(System.getProperty("line.separator"));

                        }

                        // Example: the 40th extracted line appears as "40 行目:".
                        txtResult.append((String.valueOf(i)));
                        txtResult.append(" 行目: ");
                        txtResult.append("<br>");
                        txtResult.append(System.getProperty("line.separator"));

                        //HTML形式のテキスト表示をする。
                        txtResult.append("<plaintext>");
                        txtResult.append(escapeHtml(line));
                        txtResult.append("</plaintext>");
                        txtResult.append("<br><br>");
                        txtResult.append(System.getProperty("line.separator"));

                    } else {
                        //秀丸エディタ形式の場合、サクラエディタ形式の場合

                        if (!(strFlag == null)) {
                            //ZIPファイルの中身の検索時
                            txtResult.append(strFlag);
                            txtResult.append(" ==> ");
                        }

                        // Plain formats share one line: "[PDF]path, N 行目: text".
                        txtResult.append("[PDF]");
                        txtResult.append(fpn);
                        txtResult.append(", ");

                        txtResult.append((String.valueOf(i)));
                        txtResult.append(" 行目: ");
                        txtResult.append(line);
                        txtResult.append(System.getProperty("line.separator"));
                    }
                }
                matchCnt = 0;
            }

        }
        catch(Exception e){
            // An unreadable PDF shows the trace; finally still closes the document.
            StringWriter sw = new StringWriter();
            e.printStackTrace(new PrintWriter(sw));
            new ErrorDialog(new JFrame(), sw.toString());
        }
        finally{
            //テキスト抽出などで例外が発生した場合も文書を閉じる
            try {
                // The document is closed whether extraction and matching succeeded or threw.
                if (doc != null) {
                    doc.close();
                }
            } catch (IOException e) {
            }
        }
    }

    /**
     * Entry point. The constructor builds, fills and shows the window, and args[0], if present,
     * becomes the initial search folder.
     */
    public static void main(String[] args) {
        new JGrepper(args);
    }
}
