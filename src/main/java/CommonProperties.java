/**
 * Holds font settings, search form inputs and a find count as plain values, with one getter and
 * setter per field and clear() to reset them together. Even single values such as subFolder or
 * caseSensitive are kept as text, so every caller must agree on the text form used. Nothing is
 * checked or copied, so any value, null included, is stored exactly as given.
 */
class CommonProperties {
	// フォント設定関連。
	private String	fontName;
	private String	fontSize;
	// 検索フォーム関連。
	private String[]	fileName;
	private String[]	folderPath;

	private String	subFolder;
	private String	archive;
	private String	encode;
	/**
	 * The regEx, regExB and regExC arrays are separate; nothing here keeps their lengths or
	 * contents in step with one another.
	 */
	private String[]	regEx;
	private String[]	regExB;
	private String[]	regExC;
	private String	regExAndOr;
	private String	caseSensitive;
	private String	trim;
	private String	textFormat;

	// 検索数
	private int		findCnt;

	/**
	 * Puts every field back to the value a new instance starts with (each reference null, findCnt
	 * zero), so a cleared object and a fresh one read the same.
	 */
	public void clear() {
		this.fontName = null;
		this.fontSize = null;
		this.fileName = null;
		this.folderPath = null;

		this.subFolder = null;
		this.archive = null;
		this.encode = null;
		this.regEx = null;
		this.regExB = null;
		this.regExC = null;
		this.regExAndOr = null;
		this.caseSensitive = null;
		this.trim = null;
		this.textFormat = null;

		this.findCnt = 0;
	}

	public String getFontName() {
		return fontName;
	}

	public void setFontName(String fontName) {
		this.fontName = fontName;
	}

	public String getFontSize() {
		return fontSize;
	}

	public void setFontSize(String fontSize) {
		this.fontSize = fontSize;
	}

	public String[] getFileName() {
		return fileName;
	}

	/**
	 * Keeps the caller's array itself rather than a copy, so later writes to that array show
	 * through getFileName.
	 */
	public void setFileName(String[] filename) {
		this.fileName = filename;
	}

	public String[] getFolderPath() {
		return folderPath;
	}

	public void setFolderPath(String[] folderPath) {
		this.folderPath = folderPath;
	}

	public String getSubFolder() {
		return subFolder;
	}

	public void setSubFolder(String subFolder) {
		this.subFolder = subFolder;
	}

	public String getArchive() {
		return archive;
	}

	public void setArchive(String archive) {
		this.archive = archive;
	}

	public String getEncode() {
		return encode;
	}

	public void setEncode(String encode) {
		this.encode = encode;
	}

	public String[] getRegEx() {
		return regEx;
	}

	public void setRegEx(String[] regEx) {
		this.regEx = regEx;
	}

	public String[] getRegExB() {
		return regExB;
	}

	public void setRegExB(String[] regExB) {
		this.regExB = regExB;
	}

	public String[] getRegExC() {
		return regExC;
	}

	public void setRegExC(String[] regExC) {
		this.regExC = regExC;
	}

	public String getRegExAndOr() {
		return regExAndOr;
	}

	public void setRegExAndOr(String regExAndOr) {
		this.regExAndOr = regExAndOr;
	}

	public String getCaseSensitive() {
		return caseSensitive;
	}

	public void setCaseSensitive(String caseSensitive) {
		this.caseSensitive = caseSensitive;
	}

	public String getTrim() {
		return trim;
	}

	public void setTrim(String trim) {
		this.trim = trim;
	}

	public String getTextFormat() {
		return textFormat;
	}

	public void setTextFormat(String textFormat) {
		this.textFormat = textFormat;
	}

	public int getFindCnt() {
		return this.findCnt;
	}

	/**
	 * No range check is made, so a negative count is stored as given.
	 */
	public void setFindCnt(int findCnt) {
		this.findCnt = findCnt;
	}

}
