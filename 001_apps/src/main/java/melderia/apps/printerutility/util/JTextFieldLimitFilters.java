package melderia.apps.printerutility.util;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * This is a filter for JTextFields.
 *
 *			field.setDocument( new JTextFieldLimitFilters( 6, LC_UC_NUM));
 */
public class JTextFieldLimitFilters extends PlainDocument{

    public final static String LOWERCASE            = "abcdefghijklmnopqrstuvwxyz";
    public final static String UPPERCASE            = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    public final static String ALPHA                = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    public final static String NUMERIC              = "0123456789";
    public final static String FLOAT                = "0123456789.";
    public final static String PUNCTUATION         = "!@#$%^&*()-=+_[]{}|\\:;'<>,.?/\" ";

    public final static String ALPHA_NUMERIC_PUNC   = ALPHA + NUMERIC + PUNCTUATION;
    public final static String ALPHA_NUMERIC        = ALPHA + NUMERIC;
    public final static String QUEUESTRING          = ALPHA + NUMERIC + "_-";
    public final static String QUEUESTRING_COMMA    = ALPHA + NUMERIC + "_-,"; // allow commas
    public final static String QUEUESTRING_NO_DASH  = ALPHA + NUMERIC + "_";
    public final static String QUEUESTRING_DESC     = ALPHA + NUMERIC + "-_+., ";
    /**
     * This has the same content as FLOAT; see the dot rule in insertString.
     */
    public final static String IP_ADDRESS           = NUMERIC + '.';
    public final static String HOSTNAME_STRING      = ALPHA + NUMERIC + ".-_:%";
    public final static String ALLNAMES             = ALPHA + NUMERIC + "_ ";
    public final static String LOGFILE_NAME         = ALPHA + NUMERIC + "-_.//";


    /**
     * These codes pick the accepted set in the constructors and are compared again in insertString
     * for the leading-character rules.
     */
    public final static int LC                = 1;
    public final static int UC                = 2;
    public final static int LC_UC             = 3;
    public final static int NUM               = 4;
    public final static int FL                = 5;
    public final static int LC_UC_NUM         = 6;
    public final static int LC_UC_NUM_FUNC    = 7;
    public final static int QUEUENAME       = 8;
    public final static int NAME            = 9;
    public final static int IP_NAME         = 10;
    public final static int HOSTNAME		= 11;
    public final static int QUEUENAME_COMMA		= 12; // allow commas
    public final static int NAME_OF_LOGFILE		= 13;
    public final static int QUEUENAME_NO_DASH			= 14; // no dashes
    public final static int QUEUE_DESC			= 15;

    protected String acceptedChars      = null;
    protected boolean negativeAccepted  = false;
    private int limit;
    private boolean toUppercase = false;
    private int characterSet;

    //---------------------------------------------------------------------
    public JTextFieldLimitFilters(int limit, int char_set, String included_chars)
    {
        this.limit = limit;
        characterSet = char_set;
        String defaultCharSet = null;
        // See if a standard character set type was wanted
        switch(char_set)
        {
            case LC: defaultCharSet = LOWERCASE;
                break;
            case UC: defaultCharSet = UPPERCASE;
                break;
            case LC_UC: defaultCharSet = ALPHA;
                break;
            case NUM: defaultCharSet = NUMERIC;
                break;
            case FL: defaultCharSet = FLOAT;
                break;
            case LC_UC_NUM: defaultCharSet = ALPHA_NUMERIC;
                break;
            case LC_UC_NUM_FUNC: defaultCharSet = ALPHA_NUMERIC_PUNC;
                break;
            case QUEUENAME: defaultCharSet = QUEUESTRING;
                break;
            case NAME: defaultCharSet = ALLNAMES;
                break;
            case IP_NAME: defaultCharSet = IP_ADDRESS;
                break;
            case HOSTNAME: defaultCharSet = HOSTNAME_STRING;
                break;
            case QUEUENAME_COMMA : defaultCharSet = QUEUESTRING_COMMA;
                break;
            case NAME_OF_LOGFILE : defaultCharSet = LOGFILE_NAME;
                break;
            case QUEUENAME_NO_DASH : defaultCharSet = QUEUESTRING_NO_DASH;
                break;
            case QUEUE_DESC: defaultCharSet = QUEUESTRING_DESC;
                break;
            default:
                break;
        }
        try
        {
            // Any included_chars are added after the standard set chosen above. An unknown set or
            // a null included_chars throws here and falls back to ALPHA_NUMERIC.
            acceptedChars = defaultCharSet.concat(included_chars);
        }
        catch(NullPointerException np)
        {
            acceptedChars = ALPHA_NUMERIC;
        }
    }
    //---------------------------------------------------------------------
    public JTextFieldLimitFilters(int limit, int char_set)
    {
        this.limit = limit;
        characterSet = char_set;

        switch(char_set)
        {
            case LC: acceptedChars = LOWERCASE;
                break;
            case UC: acceptedChars = UPPERCASE;
                break;
            case LC_UC: acceptedChars = ALPHA;
                break;
            case NUM: acceptedChars = NUMERIC;
                break;
            case FL: acceptedChars = FLOAT;
                break;
            case LC_UC_NUM: acceptedChars = ALPHA_NUMERIC;
                break;
            case LC_UC_NUM_FUNC: acceptedChars = ALPHA_NUMERIC_PUNC;
                break;
            case QUEUENAME: acceptedChars = QUEUESTRING;
                break;
            case NAME: acceptedChars = ALLNAMES;
                break;
            case IP_NAME: acceptedChars = IP_ADDRESS;
                break;
            case HOSTNAME: acceptedChars = HOSTNAME_STRING;
                break;
            case QUEUENAME_COMMA : acceptedChars = QUEUESTRING_COMMA;
                break;
            case NAME_OF_LOGFILE : acceptedChars = LOGFILE_NAME;
                break;
            case QUEUENAME_NO_DASH : acceptedChars = QUEUESTRING_NO_DASH;
                break;
            case QUEUE_DESC: acceptedChars = QUEUESTRING_DESC;
                break;
        }
    }
    //---------------------------------------------------------------------
    // Add the string version
    public JTextFieldLimitFilters(int limit, String acceptedchars)
    {
        // characterSet stays 0 here, so only the limit, membership and case rules apply; none of
        // the per-set special cases run.
        this.limit = limit;
        acceptedChars = acceptedchars;
    }

    //---------------------------------------------------------------------
    /**
     * Specify whether or not we accept negative numbers.
     */
    public void setNegativeAccepted( boolean negativeaccepted)
    {
        // Matching is by exact content, so only NUMERIC, FLOAT, ALPHA_NUMERIC and
        // ALPHA_NUMERIC_PUNC qualify. Sets built with included_chars or the String constructor
        // never do. The '-' is appended only when negatives are accepted.
        if((acceptedChars.equals("0123456789") || acceptedChars.equals("0123456789.")||
                acceptedChars.equals("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789") || acceptedChars.equals("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789!@#$%^&*()-=+_[]{}|\\:;'<>,.?/\" ")))
        {
            negativeAccepted = negativeaccepted;
            if (negativeaccepted)
                acceptedChars = acceptedChars + '-';
        }
    }


    //---------------------------------------------------------------------
    @Override
    public void insertString(int offset, String str, AttributeSet attr)
            throws BadLocationException
    {
        if (str == null) {
            return;
        }

        // Does the string have the necessary length left?
        if((getLength() + str.length()) <= limit)
        {
            // Convert to upper case or lower case?
            if(acceptedChars.equals(UPPERCASE))
            {
                str=str.toUpperCase();
            }
            else if(acceptedChars.equals(LOWERCASE))
            {
                str=str.toLowerCase();
            }
            // Characters not allowed
            String excludeChars = "~!@#$%^&*(){}[]|\";:/?><,`\\=";
            // 15 is QUEUE_DESC. For this set acceptedChars is not consulted; any character outside
            // excludeChars passes, including ones not in QUEUESTRING_DESC.
            if(characterSet == 15)
            {
                for(int i=0; i < str.length(); i++)
                {
                    if(excludeChars.indexOf(String.valueOf(str.charAt(i))) != -1)
                    {
                        return;	//character found in excluded-lists so reject input
                    }
                }
                // everything else is fine
            }
            else // Character set is still the default character set
            {
                // Accepted characters contain the current character?
                for(int i=0; i < str.length(); i++)
                {
                    if(acceptedChars.indexOf(String.valueOf(str.charAt(i))) == -1)
                    {
                        return;	//character not found in accepted-list so reject input
                    }
                }
            }	//else
            // FLOAT and IP_ADDRESS hold the same characters, so an IP_NAME field also matches
            // equals(FLOAT). The IP_NAME test below keeps several dots allowed there, as in
            // 192.168.0.1.
            if(acceptedChars.equals(FLOAT) || (acceptedChars.equals("0123456789.-") && negativeAccepted))
            {
                // Decimal dot is only allowed once
                if (characterSet != IP_NAME) {
                    // The new string holds two dots, or a dot while the text holds one already?
                    if ((str.indexOf(".") != str.lastIndexOf(".")) || ((str.indexOf(".") != -1) && (getText(0, getLength()).indexOf(".") != -1))) {
                        return;
                    }
                }
            }

            // Special cases ... check again for special characters

            switch(characterSet)
            {
                case LC_UC_NUM:
                case LC_UC_NUM_FUNC:
                {
                    // Leading space not allowed ever ...
                    {
                        if(offset == 0)
                        {
                            // This is true only when the first inserted character is a space, and
                            // only for inserts at offset 0.
                            if(" ".indexOf(String.valueOf(str.charAt(0))) == 0)
                            {
                                return;	// Leading space NOT allowed
                            }
                        }
                    }
                }
                break;
            }	//switch
            switch(characterSet)
            {
                case QUEUENAME:
                case QUEUENAME_NO_DASH:
                case NAME:
                case QUEUENAME_COMMA:
                {
                    // Leading space not allowed ever, now also 1st character is mandatory to be a letter ...
                    {
                        if(offset == 0)
                        {
                            // At offset 0 this also rejects digits, '_' and '-', not just spaces.
                            if(ALPHA.indexOf(String.valueOf(str.charAt(0))) == -1)
                            {
                                return;	// Leading space NOT allowed
                            }
                        }
                    }
                }	//case
                break;
                case IP_NAME: {
                    // First character must be a digit
                    if (offset == 0 && characterSet == IP_NAME)
                    {
                        // An address must start with a digit, so ".1" typed at the start is
                        // rejected.
                        if(NUMERIC.indexOf(String.valueOf(str.charAt(0))) == -1)
                        {
                            return;	// Leading decimal dot NOT allowed
                        }
                    }
                }	//case
                break;
            }	//switch
            if( negativeAccepted)
            {
                if(str.indexOf("-") != -1)
                {
                    // A '-' is accepted only as the first and only one of an insert at offset 0,
                    // before text that does not start with one.
                    if((str.lastIndexOf("-") == 0) && (offset == 0) && !getText(0, getLength()).startsWith("-"))
                    {
                    }
                    else
                    {
                        return;	// - only allowed at the beginning.
                    }
                }
            }
            // This is reached only when every check passes. Each rejection above returns silently,
            // with no exception and the document left unchanged.
            super.insertString(offset, str, attr);
        }
    }	//insertString
}	//class JTextFieldLimitFilters
