/*
 * Writes the current JGrepper settings, read through getters of a CommonProperties object, into a
 * java.util.Properties table and saves that table as the file jgrepper.properties. All work
 * happens in the constructor, so creating an instance is the save operation and nothing is kept
 * afterwards. The font settings come first, then five list groups (file names, folder paths and
 * three regular-expression lists) of twenty numbered keys each, then single-valued search and
 * format options. Any exception thrown while the values are gathered or the file is written is
 * caught, and its stack trace is shown through ErrorDialog instead of reaching the caller.
 */
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Properties;

import javax.swing.JFrame;

/**
 * Class for saving all the parameters of JGrepper(.Main) to the file
 * "jgrepper.properties".
 */

class SetProperties {

	/**
	 * Takes the settings holder and performs the save at once; the caller gets no result and no
	 * exception back, because every failure inside the body ends in the catch block. The argument
	 * must not be null: the first getter call would then throw NullPointerException, which is
	 * caught and shown as an error dialog, and no file is written.
	 */
	SetProperties(CommonProperties properties) {
		
		// Everything before the FileOutputStream is opened only fills an in-memory table, so an
		// exception anywhere up to that point leaves any existing jgrepper.properties untouched.
		try {
			/*
			 * Store the properties to a file "jgrepper.properties".
			 */
			Properties prop = new Properties();
				
			/*
			 * Appearance.
			 */
			prop.setProperty("jgrepper.opt00_fontname", properties.getFontName());
			// Font size is stored as the String returned by getFontSize, because
			// Properties.setProperty accepts only String values. Like the font name, it is not
			// null-checked. A null here makes setProperty throw NullPointerException, since
			// Properties is a Hashtable and rejects null values, and that ends the save before
			// anything is written.
			prop.setProperty("jgrepper.opt00_fontsize", properties.getFontSize());
			
			/*
			 * Search area.
			 */
			String[] fileName = properties.getFileName();
			// A null array is not an error. All twenty filename keys are still written with empty
			// strings, so a later reader always finds filename01 to filename20. The keys are
			// one-based and padded to two digits, while the array is zero-based.
			if(fileName==null){
				prop.setProperty("jgrepper.filename01", "");
				prop.setProperty("jgrepper.filename02", "");
				prop.setProperty("jgrepper.filename03", "");
				prop.setProperty("jgrepper.filename04", "");
				prop.setProperty("jgrepper.filename05", "");
				prop.setProperty("jgrepper.filename06", "");
				prop.setProperty("jgrepper.filename07", "");
				prop.setProperty("jgrepper.filename08", "");
				prop.setProperty("jgrepper.filename09", "");
				prop.setProperty("jgrepper.filename10", "");
				prop.setProperty("jgrepper.filename11", "");
				prop.setProperty("jgrepper.filename12", "");
				prop.setProperty("jgrepper.filename13", "");
				prop.setProperty("jgrepper.filename14", "");
				prop.setProperty("jgrepper.filename15", "");
				prop.setProperty("jgrepper.filename16", "");
				prop.setProperty("jgrepper.filename17", "");
				prop.setProperty("jgrepper.filename18", "");
				prop.setProperty("jgrepper.filename19", "");
				prop.setProperty("jgrepper.filename20", "");
				}
			else{
				// Each slot is checked on its own because a null element would make setProperty
				// throw; a null slot becomes an empty string. The array must hold at least twenty
				// elements. With a ten-element array, reading fileName[10] throws
				// ArrayIndexOutOfBoundsException, the catch shows the trace, and no file is
				// written.
				if(fileName[0] == null){
					prop.setProperty("jgrepper.filename01", "");
					} 
				else{
					prop.setProperty("jgrepper.filename01", fileName[0]);
					}
				if(fileName[1] == null){
					prop.setProperty("jgrepper.filename02", "");
					} 
				else{
					prop.setProperty("jgrepper.filename02", fileName[1]);
					}
				if(fileName[2] == null){
					prop.setProperty("jgrepper.filename03", "");
					} 
				else{
					prop.setProperty("jgrepper.filename03", fileName[2]);
					}
				if(fileName[3] == null){
					prop.setProperty("jgrepper.filename04", "");
					} 
				else{
					prop.setProperty("jgrepper.filename04", fileName[3]);
					}
				if(fileName[4] == null){
					prop.setProperty("jgrepper.filename05", "");
					} 
				else{
					prop.setProperty("jgrepper.filename05", fileName[4]);
					}
				if(fileName[5] == null){
					prop.setProperty("jgrepper.filename06", "");
					} 
				else{
					prop.setProperty("jgrepper.filename06", fileName[5]);
					}
				if(fileName[6] == null){
					prop.setProperty("jgrepper.filename07", "");
					} 
				else{
					prop.setProperty("jgrepper.filename07", fileName[6]);
					}
				if(fileName[7] == null){
					prop.setProperty("jgrepper.filename08", "");
					} 
				else{
					prop.setProperty("jgrepper.filename08", fileName[7]);
					}
				if(fileName[8] == null){
					prop.setProperty("jgrepper.filename09", "");
					} 
				else{
					prop.setProperty("jgrepper.filename09", fileName[8]);
					}
				if(fileName[9] == null){
					prop.setProperty("jgrepper.filename10", "");
					} 
				else{
					// Worked mapping: fileName[9] is the tenth entry and is stored under
					// jgrepper.filename10. The same index-plus-one rule holds for every list group
					// below.
					prop.setProperty("jgrepper.filename10", fileName[9]);
					}
				if(fileName[10] == null){
					prop.setProperty("jgrepper.filename11", "");
					} 
				else{
					prop.setProperty("jgrepper.filename11", fileName[10]);
					}
				if(fileName[11] == null){
					prop.setProperty("jgrepper.filename12", "");
					} 
				else{
					prop.setProperty("jgrepper.filename12", fileName[11]);
					}
				if(fileName[12] == null){
					prop.setProperty("jgrepper.filename13", "");
					} 
				else{
					prop.setProperty("jgrepper.filename13", fileName[12]);
					}
				if(fileName[13] == null){
					prop.setProperty("jgrepper.filename14", "");
					} 
				else{
					prop.setProperty("jgrepper.filename14", fileName[13]);
					}
				if(fileName[14] == null){
					prop.setProperty("jgrepper.filename15", "");
					} 
				else{
					prop.setProperty("jgrepper.filename15", fileName[14]);
					}
				if(fileName[15] == null){
					prop.setProperty("jgrepper.filename16", "");
					} 
				else{
					prop.setProperty("jgrepper.filename16", fileName[15]);
					}
				if(fileName[16] == null){
					prop.setProperty("jgrepper.filename17", "");
					} 
				else{
					prop.setProperty("jgrepper.filename17", fileName[16]);
					}
				if(fileName[17] == null){
					prop.setProperty("jgrepper.filename18", "");
					} 
				else{
					prop.setProperty("jgrepper.filename18", fileName[17]);
					}
				if(fileName[18] == null){
					prop.setProperty("jgrepper.filename19", "");
					} 
				else{
					prop.setProperty("jgrepper.filename19", fileName[18]);
					}
				if(fileName[19] == null){
					prop.setProperty("jgrepper.filename20", "");
					} 
				else{
					// This is the last file-name slot. No index above 19 is read, so elements past
					// the twentieth are neither checked nor saved.
					prop.setProperty("jgrepper.filename20", fileName[19]);
					}
				}
			// Folder paths follow the same twenty-slot pattern as the file names, with keys
			// folderpath01 to folderpath20.
			String[] folderPath = properties.getFolderPath();
			// As with file names, a null array still produces twenty empty folderpath entries
			// rather than leaving the keys out.
			if(folderPath==null){
				prop.setProperty("jgrepper.folderpath01", "");
				prop.setProperty("jgrepper.folderpath02", "");
				prop.setProperty("jgrepper.folderpath03", "");
				prop.setProperty("jgrepper.folderpath04", "");
				prop.setProperty("jgrepper.folderpath05", "");
				prop.setProperty("jgrepper.folderpath06", "");
				prop.setProperty("jgrepper.folderpath07", "");
				prop.setProperty("jgrepper.folderpath08", "");
				prop.setProperty("jgrepper.folderpath09", "");
				prop.setProperty("jgrepper.folderpath10", "");
				prop.setProperty("jgrepper.folderpath11", "");
				prop.setProperty("jgrepper.folderpath12", "");
				prop.setProperty("jgrepper.folderpath13", "");
				prop.setProperty("jgrepper.folderpath14", "");
				prop.setProperty("jgrepper.folderpath15", "");
				prop.setProperty("jgrepper.folderpath16", "");
				prop.setProperty("jgrepper.folderpath17", "");
				prop.setProperty("jgrepper.folderpath18", "");
				prop.setProperty("jgrepper.folderpath19", "");
				prop.setProperty("jgrepper.folderpath20", "");
				}
			else{
				// A missing path is stored as an empty string. folderPath[0] goes to folderpath01
				// and folderPath[19] to folderpath20. An array shorter than twenty aborts the
				// whole save through the catch block.
				if(folderPath[0] == null){
					prop.setProperty("jgrepper.folderpath01", "");
					} 
				else{
					prop.setProperty("jgrepper.folderpath01", folderPath[0]);
					}
				if(folderPath[1] == null){
					prop.setProperty("jgrepper.folderpath02", "");
					} 
				else{
					prop.setProperty("jgrepper.folderpath02", folderPath[1]);
					}
				if(folderPath[2] == null){
					prop.setProperty("jgrepper.folderpath03", "");
					} 
				else{
					prop.setProperty("jgrepper.folderpath03", folderPath[2]);
					}
				if(folderPath[3] == null){
					prop.setProperty("jgrepper.folderpath04", "");
					} 
				else{
					prop.setProperty("jgrepper.folderpath04", folderPath[3]);
					}
				if(folderPath[4] == null){
					prop.setProperty("jgrepper.folderpath05", "");
					} 
				else{
					prop.setProperty("jgrepper.folderpath05", folderPath[4]);
					}
				if(folderPath[5] == null){
					prop.setProperty("jgrepper.folderpath06", "");
					} 
				else{
					prop.setProperty("jgrepper.folderpath06", folderPath[5]);
					}
				if(folderPath[6] == null){
					prop.setProperty("jgrepper.folderpath07", "");
					} 
				else{
					prop.setProperty("jgrepper.folderpath07", folderPath[6]);
					}
				if(folderPath[7] == null){
					prop.setProperty("jgrepper.folderpath08", "");
					} 
				else{
					prop.setProperty("jgrepper.folderpath08", folderPath[7]);
					}
				if(folderPath[8] == null){
					prop.setProperty("jgrepper.folderpath09", "");
					} 
				else{
					prop.setProperty("jgrepper.folderpath09", folderPath[8]);
					}
				if(folderPath[9] == null){
					prop.setProperty("jgrepper.folderpath10", "");
					} 
				else{
					prop.setProperty("jgrepper.folderpath10", folderPath[9]);
					}
				if(folderPath[10] == null){
					prop.setProperty("jgrepper.folderpath11", "");
					} 
				else{
					prop.setProperty("jgrepper.folderpath11", folderPath[10]);
					}
				if(folderPath[11] == null){
					prop.setProperty("jgrepper.folderpath12", "");
					} 
				else{
					prop.setProperty("jgrepper.folderpath12", folderPath[11]);
					}
				if(folderPath[12] == null){
					prop.setProperty("jgrepper.folderpath13", "");
					} 
				else{
					prop.setProperty("jgrepper.folderpath13", folderPath[12]);
					}
				if(folderPath[13] == null){
					prop.setProperty("jgrepper.folderpath14", "");
					} 
				else{
					prop.setProperty("jgrepper.folderpath14", folderPath[13]);
					}
				if(folderPath[14] == null){
					prop.setProperty("jgrepper.folderpath15", "");
					} 
				else{
					prop.setProperty("jgrepper.folderpath15", folderPath[14]);
					}
				if(folderPath[15] == null){
					prop.setProperty("jgrepper.folderpath16", "");
					} 
				else{
					prop.setProperty("jgrepper.folderpath16", folderPath[15]);
					}
				if(folderPath[16] == null){
					prop.setProperty("jgrepper.folderpath17", "");
					} 
				else{
					prop.setProperty("jgrepper.folderpath17", folderPath[16]);
					}
				if(folderPath[17] == null){
					prop.setProperty("jgrepper.folderpath18", "");
					} 
				else{
					prop.setProperty("jgrepper.folderpath18", folderPath[17]);
					}
				if(folderPath[18] == null){
					prop.setProperty("jgrepper.folderpath19", "");
					} 
				else{
					prop.setProperty("jgrepper.folderpath19", folderPath[18]);
					}
				if(folderPath[19] == null){
					prop.setProperty("jgrepper.folderpath20", "");
					} 
				else{
					prop.setProperty("jgrepper.folderpath20", folderPath[19]);
					}
				}
			
			/*
			 * Regular expression.
			 */
			String[] regEx = properties.getRegEx();
			// The first regular-expression list uses keys regex01 to regex20. A null list writes
			// all twenty keys as empty strings.
			if(regEx==null){
				prop.setProperty("jgrepper.regex01", "");
				prop.setProperty("jgrepper.regex02", "");
				prop.setProperty("jgrepper.regex03", "");
				prop.setProperty("jgrepper.regex04", "");
				prop.setProperty("jgrepper.regex05", "");
				prop.setProperty("jgrepper.regex06", "");
				prop.setProperty("jgrepper.regex07", "");
				prop.setProperty("jgrepper.regex08", "");
				prop.setProperty("jgrepper.regex09", "");
				prop.setProperty("jgrepper.regex10", "");
				prop.setProperty("jgrepper.regex11", "");
				prop.setProperty("jgrepper.regex12", "");
				prop.setProperty("jgrepper.regex13", "");
				prop.setProperty("jgrepper.regex14", "");
				prop.setProperty("jgrepper.regex15", "");
				prop.setProperty("jgrepper.regex16", "");
				prop.setProperty("jgrepper.regex17", "");
				prop.setProperty("jgrepper.regex18", "");
				prop.setProperty("jgrepper.regex19", "");
				prop.setProperty("jgrepper.regex20", "");
				}
			else{
				// A null pattern slot is stored as an empty string. The pattern text is written as
				// given, with no compilation or validation here, so an invalid expression is saved
				// just like a valid one.
				if(regEx[0] == null){
					prop.setProperty("jgrepper.regex01", "");
					} 
				else{
					prop.setProperty("jgrepper.regex01", regEx[0]);
					}
				if(regEx[1] == null){
					prop.setProperty("jgrepper.regex02", "");
					} 
				else{
					prop.setProperty("jgrepper.regex02", regEx[1]);
					}
				if(regEx[2] == null){
					prop.setProperty("jgrepper.regex03", "");
					} 
				else{
					prop.setProperty("jgrepper.regex03", regEx[2]);
					}
				if(regEx[3] == null){
					prop.setProperty("jgrepper.regex04", "");
					} 
				else{
					prop.setProperty("jgrepper.regex04", regEx[3]);
					}
				if(regEx[4] == null){
					prop.setProperty("jgrepper.regex05", "");
					} 
				else{
					prop.setProperty("jgrepper.regex05", regEx[4]);
					}
				if(regEx[5] == null){
					prop.setProperty("jgrepper.regex06", "");
					} 
				else{
					prop.setProperty("jgrepper.regex06", regEx[5]);
					}
				if(regEx[6] == null){
					prop.setProperty("jgrepper.regex07", "");
					} 
				else{
					prop.setProperty("jgrepper.regex07", regEx[6]);
					}
				if(regEx[7] == null){
					prop.setProperty("jgrepper.regex08", "");
					} 
				else{
					prop.setProperty("jgrepper.regex08", regEx[7]);
					}
				if(regEx[8] == null){
					prop.setProperty("jgrepper.regex09", "");
					} 
				else{
					prop.setProperty("jgrepper.regex09", regEx[8]);
					}
				if(regEx[9] == null){
					prop.setProperty("jgrepper.regex10", "");
					} 
				else{
					prop.setProperty("jgrepper.regex10", regEx[9]);
					}
				if(regEx[10] == null){
					prop.setProperty("jgrepper.regex11", "");
					} 
				else{
					prop.setProperty("jgrepper.regex11", regEx[10]);
					}
				if(regEx[11] == null){
					prop.setProperty("jgrepper.regex12", "");
					} 
				else{
					prop.setProperty("jgrepper.regex12", regEx[11]);
					}
				if(regEx[12] == null){
					prop.setProperty("jgrepper.regex13", "");
					} 
				else{
					prop.setProperty("jgrepper.regex13", regEx[12]);
					}
				if(regEx[13] == null){
					prop.setProperty("jgrepper.regex14", "");
					} 
				else{
					prop.setProperty("jgrepper.regex14", regEx[13]);
					}
				if(regEx[14] == null){
					prop.setProperty("jgrepper.regex15", "");
					} 
				else{
					prop.setProperty("jgrepper.regex15", regEx[14]);
					}
				if(regEx[15] == null){
					prop.setProperty("jgrepper.regex16", "");
					} 
				else{
					prop.setProperty("jgrepper.regex16", regEx[15]);
					}
				if(regEx[16] == null){
					prop.setProperty("jgrepper.regex17", "");
					} 
				else{
					prop.setProperty("jgrepper.regex17", regEx[16]);
					}
				if(regEx[17] == null){
					prop.setProperty("jgrepper.regex18", "");
					} 
				else{
					prop.setProperty("jgrepper.regex18", regEx[17]);
					}
				if(regEx[18] == null){
					prop.setProperty("jgrepper.regex19", "");
					} 
				else{
					prop.setProperty("jgrepper.regex19", regEx[18]);
					}
				if(regEx[19] == null){
					prop.setProperty("jgrepper.regex20", "");
					} 
				else{
					prop.setProperty("jgrepper.regex20", regEx[19]);
					}
				}
			
			/*
			 * Regular expression B.
			 */
			String[] regExB = properties.getRegExB();
			// The second expression list uses keys regexb01 to regexb20 and is handled exactly
			// like the first: a null array gives twenty empty values.
			if(regExB==null){
				prop.setProperty("jgrepper.regexb01", "");
				prop.setProperty("jgrepper.regexb02", "");
				prop.setProperty("jgrepper.regexb03", "");
				prop.setProperty("jgrepper.regexb04", "");
				prop.setProperty("jgrepper.regexb05", "");
				prop.setProperty("jgrepper.regexb06", "");
				prop.setProperty("jgrepper.regexb07", "");
				prop.setProperty("jgrepper.regexb08", "");
				prop.setProperty("jgrepper.regexb09", "");
				prop.setProperty("jgrepper.regexb10", "");
				prop.setProperty("jgrepper.regexb11", "");
				prop.setProperty("jgrepper.regexb12", "");
				prop.setProperty("jgrepper.regexb13", "");
				prop.setProperty("jgrepper.regexb14", "");
				prop.setProperty("jgrepper.regexb15", "");
				prop.setProperty("jgrepper.regexb16", "");
				prop.setProperty("jgrepper.regexb17", "");
				prop.setProperty("jgrepper.regexb18", "");
				prop.setProperty("jgrepper.regexb19", "");
				prop.setProperty("jgrepper.regexb20", "");
				}
			else{
				// Index i of regExB is stored under regexb with i+1 padded to two digits. For
				// example, regExB[4] becomes regexb05.
				if(regExB[0] == null){
					prop.setProperty("jgrepper.regexb01", "");
					} 
				else{
					prop.setProperty("jgrepper.regexb01", regExB[0]);
					}
				if(regExB[1] == null){
					prop.setProperty("jgrepper.regexb02", "");
					} 
				else{
					prop.setProperty("jgrepper.regexb02", regExB[1]);
					}
				if(regExB[2] == null){
					prop.setProperty("jgrepper.regexb03", "");
					} 
				else{
					prop.setProperty("jgrepper.regexb03", regExB[2]);
					}
				if(regExB[3] == null){
					prop.setProperty("jgrepper.regexb04", "");
					} 
				else{
					prop.setProperty("jgrepper.regexb04", regExB[3]);
					}
				if(regExB[4] == null){
					prop.setProperty("jgrepper.regexb05", "");
					} 
				else{
					prop.setProperty("jgrepper.regexb05", regExB[4]);
					}
				if(regExB[5] == null){
					prop.setProperty("jgrepper.regexb06", "");
					} 
				else{
					prop.setProperty("jgrepper.regexb06", regExB[5]);
					}
				if(regExB[6] == null){
					prop.setProperty("jgrepper.regexb07", "");
					} 
				else{
					prop.setProperty("jgrepper.regexb07", regExB[6]);
					}
				if(regExB[7] == null){
					prop.setProperty("jgrepper.regexb08", "");
					} 
				else{
					prop.setProperty("jgrepper.regexb08", regExB[7]);
					}
				if(regExB[8] == null){
					prop.setProperty("jgrepper.regexb09", "");
					} 
				else{
					prop.setProperty("jgrepper.regexb09", regExB[8]);
					}
				if(regExB[9] == null){
					prop.setProperty("jgrepper.regexb10", "");
					} 
				else{
					prop.setProperty("jgrepper.regexb10", regExB[9]);
					}
				if(regExB[10] == null){
					prop.setProperty("jgrepper.regexb11", "");
					} 
				else{
					prop.setProperty("jgrepper.regexb11", regExB[10]);
					}
				if(regExB[11] == null){
					prop.setProperty("jgrepper.regexb12", "");
					} 
				else{
					prop.setProperty("jgrepper.regexb12", regExB[11]);
					}
				if(regExB[12] == null){
					prop.setProperty("jgrepper.regexb13", "");
					} 
				else{
					prop.setProperty("jgrepper.regexb13", regExB[12]);
					}
				if(regExB[13] == null){
					prop.setProperty("jgrepper.regexb14", "");
					} 
				else{
					prop.setProperty("jgrepper.regexb14", regExB[13]);
					}
				if(regExB[14] == null){
					prop.setProperty("jgrepper.regexb15", "");
					} 
				else{
					prop.setProperty("jgrepper.regexb15", regExB[14]);
					}
				if(regExB[15] == null){
					prop.setProperty("jgrepper.regexb16", "");
					} 
				else{
					prop.setProperty("jgrepper.regexb16", regExB[15]);
					}
				if(regExB[16] == null){
					prop.setProperty("jgrepper.regexb17", "");
					} 
				else{
					prop.setProperty("jgrepper.regexb17", regExB[16]);
					}
				if(regExB[17] == null){
					prop.setProperty("jgrepper.regexb18", "");
					} 
				else{
					prop.setProperty("jgrepper.regexb18", regExB[17]);
					}
				if(regExB[18] == null){
					prop.setProperty("jgrepper.regexb19", "");
					} 
				else{
					prop.setProperty("jgrepper.regexb19", regExB[18]);
					}
				if(regExB[19] == null){
					prop.setProperty("jgrepper.regexb20", "");
					} 
				else{
					prop.setProperty("jgrepper.regexb20", regExB[19]);
					}
				}
			
			/*
			 * Regular expression C.
			 */
			String[] regExC = properties.getRegExC();
			// The third expression list uses keys regexc01 to regexc20. Again a null array yields
			// twenty empty values, so the set of keys in the file does not depend on what was
			// entered.
			if(regExC==null){
				prop.setProperty("jgrepper.regexc01", "");
				prop.setProperty("jgrepper.regexc02", "");
				prop.setProperty("jgrepper.regexc03", "");
				prop.setProperty("jgrepper.regexc04", "");
				prop.setProperty("jgrepper.regexc05", "");
				prop.setProperty("jgrepper.regexc06", "");
				prop.setProperty("jgrepper.regexc07", "");
				prop.setProperty("jgrepper.regexc08", "");
				prop.setProperty("jgrepper.regexc09", "");
				prop.setProperty("jgrepper.regexc10", "");
				prop.setProperty("jgrepper.regexc11", "");
				prop.setProperty("jgrepper.regexc12", "");
				prop.setProperty("jgrepper.regexc13", "");
				prop.setProperty("jgrepper.regexc14", "");
				prop.setProperty("jgrepper.regexc15", "");
				prop.setProperty("jgrepper.regexc16", "");
				prop.setProperty("jgrepper.regexc17", "");
				prop.setProperty("jgrepper.regexc18", "");
				prop.setProperty("jgrepper.regexc19", "");
				prop.setProperty("jgrepper.regexc20", "");
				}
			else{
				// The same null-to-empty mapping and the same twenty-element minimum apply here as
				// in the other lists.
				if(regExC[0] == null){
					prop.setProperty("jgrepper.regexc01", "");
					} 
				else{
					prop.setProperty("jgrepper.regexc01", regExC[0]);
					}
				if(regExC[1] == null){
					prop.setProperty("jgrepper.regexc02", "");
					} 
				else{
					prop.setProperty("jgrepper.regexc02", regExC[1]);
					}
				if(regExC[2] == null){
					prop.setProperty("jgrepper.regexc03", "");
					} 
				else{
					prop.setProperty("jgrepper.regexc03", regExC[2]);
					}
				if(regExC[3] == null){
					prop.setProperty("jgrepper.regexc04", "");
					} 
				else{
					prop.setProperty("jgrepper.regexc04", regExC[3]);
					}
				if(regExC[4] == null){
					prop.setProperty("jgrepper.regexc05", "");
					} 
				else{
					prop.setProperty("jgrepper.regexc05", regExC[4]);
					}
				if(regExC[5] == null){
					prop.setProperty("jgrepper.regexc06", "");
					} 
				else{
					prop.setProperty("jgrepper.regexc06", regExC[5]);
					}
				if(regExC[6] == null){
					prop.setProperty("jgrepper.regexc07", "");
					} 
				else{
					prop.setProperty("jgrepper.regexc07", regExC[6]);
					}
				if(regExC[7] == null){
					prop.setProperty("jgrepper.regexc08", "");
					} 
				else{
					prop.setProperty("jgrepper.regexc08", regExC[7]);
					}
				if(regExC[8] == null){
					prop.setProperty("jgrepper.regexc09", "");
					} 
				else{
					prop.setProperty("jgrepper.regexc09", regExC[8]);
					}
				if(regExC[9] == null){
					prop.setProperty("jgrepper.regexc10", "");
					} 
				else{
					prop.setProperty("jgrepper.regexc10", regExC[9]);
					}
				if(regExC[10] == null){
					prop.setProperty("jgrepper.regexc11", "");
					} 
				else{
					prop.setProperty("jgrepper.regexc11", regExC[10]);
					}
				if(regExC[11] == null){
					prop.setProperty("jgrepper.regexc12", "");
					} 
				else{
					prop.setProperty("jgrepper.regexc12", regExC[11]);
					}
				if(regExC[12] == null){
					prop.setProperty("jgrepper.regexc13", "");
					} 
				else{
					prop.setProperty("jgrepper.regexc13", regExC[12]);
					}
				if(regExC[13] == null){
					prop.setProperty("jgrepper.regexc14", "");
					} 
				else{
					prop.setProperty("jgrepper.regexc14", regExC[13]);
					}
				if(regExC[14] == null){
					prop.setProperty("jgrepper.regexc15", "");
					} 
				else{
					prop.setProperty("jgrepper.regexc15", regExC[14]);
					}
				if(regExC[15] == null){
					prop.setProperty("jgrepper.regexc16", "");
					} 
				else{
					prop.setProperty("jgrepper.regexc16", regExC[15]);
					}
				if(regExC[16] == null){
					prop.setProperty("jgrepper.regexc17", "");
					} 
				else{
					prop.setProperty("jgrepper.regexc17", regExC[16]);
					}
				if(regExC[17] == null){
					prop.setProperty("jgrepper.regexc18", "");
					} 
				else{
					prop.setProperty("jgrepper.regexc18", regExC[17]);
					}
				if(regExC[18] == null){
					prop.setProperty("jgrepper.regexc19", "");
					} 
				else{
					prop.setProperty("jgrepper.regexc19", regExC[18]);
					}
				if(regExC[19] == null){
					prop.setProperty("jgrepper.regexc20", "");
					} 
				else{
					// After regexc20 every list group is complete, and the table holds 100
					// numbered keys plus the two font entries.
					prop.setProperty("jgrepper.regexc20", regExC[19]);
					}
				}
			
			// This is a single value, not a list. It is written without a null check, like every
			// option below. A null from getRegExAndOr makes setProperty throw, and the save is
			// abandoned before the file is opened.
			prop.setProperty("jgrepper.regexandor", properties.getRegExAndOr());
			
			/*
			 * Search options.
			 */
			prop.setProperty("jgrepper.opt01_subfolder", properties.getSubFolder());
			// Search options are single strings copied straight from their getters. Whatever text
			// a getter returns is the exact text stored.
			prop.setProperty("jgrepper.opt01_archive", properties.getArchive());
			prop.setProperty("jgrepper.opt01_encode", properties.getEncode());
			// The value of getCaseSensitive is stored under the key ending in caseinsensitive.
			// Code that reads the file back must use this exact key name.
			prop.setProperty("jgrepper.opt01_caseinsensitive", properties.getCaseSensitive());
			// The trim option is stored as its getter's string, like the other flags. The
			// text-format entry after it is the last key set before the file is opened.
			prop.setProperty("jgrepper.opt01_trim", properties.getTrim());
			
			/*
			 * Text format.
			 */
			prop.setProperty("jgrepper.opt01_textformat", properties.getTextFormat());
			
			// The file name is relative, so it resolves against the JVM's current working
			// directory. Opening a FileOutputStream truncates an existing file, so from here on a
			// failure in store can leave the file empty or partial. Try-with-resources closes the
			// stream whether store succeeds or throws, and any exception still reaches the outer
			// catch.
			try(FileOutputStream out = new FileOutputStream("jgrepper.properties")){
				// store writes the given comment line, a timestamp line and one key=value line per
				// entry. Given an OutputStream, it uses ISO 8859-1 and writes other characters as
				// Unicode escapes. The entries are not guaranteed to appear in the order they were
				// set.
				prop.store(out, "JGrepper properties");
			}
		}

		catch(Exception e){
			// This catches Exception from any step above, including NullPointerException from a
			// null value and ArrayIndexOutOfBoundsException from a short array, so the constructor
			// does not throw for these. The full stack trace is first rendered into a string.
			StringWriter str = new StringWriter();
			// printStackTrace through a PrintWriter over the StringWriter captures the trace text
			// instead of printing it to standard error. That text is then passed to the dialog,
			// which gets a newly created JFrame as its parent.
			e.printStackTrace(new PrintWriter(str));

			// Error dialog.
			new ErrorDialog(new JFrame(), str.toString());
		}
	}
}
