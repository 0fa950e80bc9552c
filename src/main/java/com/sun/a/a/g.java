/*
 * Builds a table from extension strings to f objects by parsing lines in the format its log text
 * calls .mime.types. The text can come from a stream decoded as ISO-8859-1, from a file, or from a
 * string passed to c, and all three paths go through parse. parse joins lines continued with a
 * backslash and hands each full line to parseLine, which fills entries. a and b read that table.
 */
package com.sun.a.a;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.util.Hashtable;
import java.util.StringTokenizer;

public class g {
	private String path = null;
	/**
	 * Keys are extension strings. A repeated extension keeps the f added last, whether it comes
	 * from the same text or a later c call.
	 */
	private Hashtable entries = new Hashtable();
	
	public g() {
	}
	
	
	/**
	 * This constructor never closes the stream it is given.
	 */
	public g(InputStream ins) throws IOException {
    	BufferedReader buf;
		buf = new BufferedReader(new InputStreamReader(ins, "iso-8859-1"));
    	parse(buf);
	}
	
	
	/**
	 * The file is read with FileReader's default charset, not ISO-8859-1. The reader is closed
	 * even if parse throws, and a failure on close is ignored.
	 */
	public g(String file_name) throws IOException {
		path = file_name;
		File fp = new File(path);
    	FileReader fr = new FileReader(fp);
    	BufferedReader buf;
    	try {
    		buf = new BufferedReader(fr);
    		parse(buf);
    	}
    	finally {
    		try {
    			fr.close();
    		}
    		catch (IOException ex) { }
    	}
	}
	
	
	public f a(String ext) {
		return (f)entries.get(ext);
	}
	
	public String b(String ext) {
		f mt = a(ext);
		// Returns null when no entry exists for ext.
		return mt != null ? mt.a() : null;
	}
	
	/**
	 * Adds to the existing entries rather than replacing them. Any IOException from parsing is
	 * dropped.
	 */
	public void c(String buf) {
		try {
	    	BufferedReader br = new BufferedReader(new StringReader(buf));
	    	parse(br);
		} catch (IOException ioex) { }
	}

  
	private void parse(BufferedReader file) throws IOException {
		String newLine;
		String fullLine = null;
		while ((newLine = file.readLine()) != null) {
			if (fullLine != null) {
				fullLine = fullLine + newLine;
			} else {
				fullLine = newLine;
			}
			int end = fullLine.length();
			// a trailing backslash continues the entry on the next line
			if (fullLine.length() > 0 && fullLine.charAt(end-1) == '\\') {
				// For example, the line "image/png png\" followed by "  pngx" joins to "image/png
				// png  pngx". With no space before the backslash, the two lines would run together
				// into one token.
				fullLine = fullLine.substring(0, end-1);
			} else {
				parseLine(fullLine);
				fullLine = null;
			}
		}
		// A last line that ends in a backslash is still parsed once input runs out.
		if (fullLine != null) {
			parseLine(fullLine);
		}
	}

	private void parseLine(String inline) {
		String line = inline.trim();
		// A '#' starts a comment only as the first character after trimming.
		if (line.length() == 0 || line.charAt(0) == '#' )
			return;
		// "key=value" form: type=... exts=a,b,c
		if ( line.indexOf('=') > 0) {
			f mt;
			String token;
			a_2 tk = new a_2(line);
			String type = null;
			while (tk.a()) {
				token = tk.b();
				String value = null;
				// Each key must be followed by "=" and a value, or the rest of the line is
				// dropped, though entries already added from it stay.
				if (tk.a() && tk.b().equals("=") && tk.a())
					value = tk.b();
				if (value == null) {
					if (b.a())
						b.a("Bad .mime.types entry: " + line);
					return;
				}
				// type must come before exts in the line, or the f objects are built with a null
				// type. Keys other than type and exts are skipped.
				if (token.equals("type")) {
					type = value;
				} else if (token.equals("exts")) {
					StringTokenizer st = new StringTokenizer(value, ",");
					while (st.hasMoreTokens()) {
						token = st.nextToken();
						mt = new f(type, token);
						entries.put(token, mt);
						if (b.a())
							b.a("Added: " + mt.toString());
					}
				} 
			}
		} else {
			// plain form: type followed by its extensions
			StringTokenizer st = new StringTokenizer(line);
			if (st.countTokens() == 0)	
				return;
			f mt;
			String token;
			// The first token is the type and each following token is an extension, so "image/png
			// png" adds the key png, and a type standing alone adds nothing.
			String type = st.nextToken();
			while (st.hasMoreTokens()) {
				token = st.nextToken();
				mt = new f(type, token);
				entries.put(token, mt);
				if (b.a())
					b.a("Added: " + mt.toString());
			}
		}
	}
}
