/*
 * Runs a 16-byte block through table lookups read from a LUT file, laid out like AES-128 rounds.
 * cipher opens the file through openLUTFile and builds the entry objects in buildLuts. It then
 * passes the data through the 1A entries, nine rounds of shiftRows with second- and third-type
 * entries, a last shiftRows and the 1B entries, and folds each expanded result back to 16 bytes
 * with evaluateLUTs4. Every lookup reads through the shared reader field, and evaluateLUTs4 takes
 * 8-bit entries strictly in order through indexLuts4. Message and file-mode texts come from
 * decodeText, which uses reflectively loaded methods cached in ReflectiveLookup.methodCache.
 */
package com.alremex.bfi.sea.wb.client.algorithm.aes.aes128;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import reporting.ErrorReporter;

import com.strings.cipher.DecipherState;
import com.alremex.bfi.sea.wb.client.InvalidInputLengthException;
import com.alremex.bfi.sea.wb.client.InvalidInputLengthRuntimeException;
import com.alremex.bfi.sea.wb.client.MissingParameterException;
import com.alremex.bfi.sea.wb.client.MissingParameterRuntimeException;
import com.alremex.bfi.sea.wb.client.WBIOException;
import com.alremex.bfi.sea.wb.client.util.Util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ReflectiveLookup;

public class AesCipher {
	
	// version of the algorithm 
	public static final String VERSION;

	// aes related variables
	private final static int    roundCount  = 10;               // 10 rounds for a 128bit key
	private final static int    blockSize   = 16;               // block size (in bytes) for a 128bit key
	/**
	 * Bytes each second- and third-type entry yields per input byte, so those stages expand 16
	 * state bytes to 64.
	 */
	private static final int    ENCODING_SIZE = 4;

	// LUT related variables
	private final static int    lutRowCount = 1<<4;             // 16 entries on each LUT
	private final static int    lutSize     = lutRowCount * 1;  // LUT size in bytes

	// file reader
	private RandomAccessFile reader;

	// add number of distinct LUTs here
	private final static int lut1ACount = 1<<4;                   // number of 1nd1 LUTs
	private final static int lut1BCount = 1<<4;                   // number of 1nd2 LUTs
	/**
	 * One second-type entry per state byte for each of the 9 inner rounds, 9 × 16 = 144;
	 * evaluateLUTs2 indexes it as round × 16 + byte.
	 */
	private final static int lut2Count  = 9 * blockSize * 1;      // number of 2st LUTs
	/**
	 * Same layout as lut2Count; evaluateLUTs3 reaches round n's entries at n × 16, since 0x81 >> 3
	 * is 16.
	 */
	private final static int lut3Count  = 9 * blockSize * 1;      // number of 3rd LUTs
	/**
	 * Equals the 8-bit lookups of one cipher call: 480 for the first fold (15 blocks × 32
	 * lookups), 9 rounds × 8 folds × 24 = 1728, and 480 for the last fold, 2688 in all.
	 */
	private final static int lut4Count  = 2688;                   // number of LUTs 8 bits

	/**
	 * Rebuilt by buildLuts on every cipher call; list positions are what the index arithmetic in
	 * the evaluate methods relies on.
	 */
	private List<Lut1AEntry> lut1AList;
	private List<Lut1BEntry> lut1BList;
	private List<Lut2Entry> lut2List;
	private List<Lut3Entry> lut3List;
	private List<Lut4Entry>  lut4List;

	// seed used to decode the embedded strings
	private static long keySeed;
	/**
	 * Cursor into lut4List. Each nibble lookup in evaluateLUTs4 takes the next entry, so entries
	 * are used strictly in call order. cipher sets it back to 0 before returning, so the next
	 * block starts again at entry 0.
	 */
	private int indexLuts4 = 0;

	private static int guardState;
	
	private static int guardStateAlt = 1 ;
	
	protected static final int cacheKeyA = 14556;
	
	protected static final int cacheKeyB = 1048076;
	
	protected static final int cacheKeyC = 4001064;

	protected static final int lut3Span = 17456;

	protected static final int lut3TotalSpan = 147456;
	
	/**
	 * Characters read by decodeText at offset + index; set by initTables.
	 */
	private static char[] encodedChars; 
	
	private static int lutState = 1 ;

	private static int cipherState;

	protected static final String numericTextA ;

	protected static final int lut1ALimit ;

	protected static final int lut1BLimit ;

	protected static final String numericTextB ;

	protected static final int lut2Limit ;

	protected static final String numericTextC ;
	
	protected static final int lut3Limit ;


	static {
		        // Must run before the decodeText call below, because decodeText reads encodedChars
		        // and keySeed.
		        initTables();

	    	// The offset, mask and length handed to decodeText are computed at run time from
	    	// platform configuration values.
	    	char  g  	=	(char) (24635+(ViewConfiguration.getScrollDefaultDelay()>>16));
	    	long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
	    	int  h 	= (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) + 4;
	    	int m  	=  253 + (ViewConfiguration.getTouchSlop()>>8);
			
	    	Object[] intisVarRID = new Object[1];

		    // decodeText hands its string back through the first slot of the one-element array.
		    AesCipher.decodeText(m,g,h, intisVarRID) ;
		    VERSION         =((String) intisVarRID[0]).intern();

	    	numericTextA = new String(new char[] {}); 
	    	lut1ALimit = Integer.valueOf(numericTextA).intValue();
    	
	    	lut1BLimit = Integer.valueOf(new String(new char[] {})).intValue();
	    	
	    	numericTextB = new String(new char[] {}); 
	    	lut2Limit = Integer.valueOf(numericTextB).intValue();
	    	
	    	numericTextC = new String(new char[] {}); 
	    	lut3Limit = Integer.valueOf(numericTextC).intValue();
    	
	    	cipherState = (lutState + 9) % 128;
	    	if (cipherState % 2 != 0) {
	    		int guard = 57 / 0;
	    	}

	}


	/**
	 * Creates every LUT entry object, passing each its position in its list. cipher calls this
	 * right after openLUTFile, so the lists are rebuilt for every block.
	 */
	private void buildLuts() {
		// create array LUT objects
		lut1AList = new ArrayList<Lut1AEntry>();
		lut1BList = new ArrayList<Lut1BEntry>();
		lut2List  = new ArrayList<Lut2Entry>();
		lut3List  = new ArrayList<Lut3Entry>();
		lut4List  =	new ArrayList<Lut4Entry >();
		
		lutState = (cipherState + 37) % (1<<7) ; 

		for (int i = 0; i < lut1ACount; i++) 
			lut1AList.add(new Lut1AEntry(i));
		for (int i = 0; i < lut1BCount; i++) 
			lut1BList.add(new Lut1BEntry(i));
		for ( int i = 0; i < lut2Count; i++ ) 
			lut2List.add(new Lut2Entry(i));
		for ( int i = 0; i < lut3Count; i++ ) 
			lut3List.add(new Lut3Entry(i));
		for (int i = 0; i < lut4Count; i++) 
			lut4List.add(new Lut4Entry(i));

	}

	/**
	 * Sets the character source and the seed that decodeText reads; the static initializer calls
	 * it before any decoding.
	 */
	public static void initTables() {
		encodedChars = new char[] {};
		keySeed = 7290471263182039527L;
	}

	/**
	 * Builds a string of length characters into result[0]. A first pass fills k with one long per
	 * position: a character from encodedChars goes to one reflectively found method. That method's
	 * Long goes, with the position, keySeed and mask, to a second method. A third method, given
	 * the DecipherState twice, advances the position. A second pass narrows each long to a char.
	 * Each Method is looked up once and kept in methodCache under a fixed integer key, so later
	 * calls skip loadClass.
	 */
	private static void decodeText(int offset, char mask, int length, Object[] result) {
		   try {
		        DecipherState cryptor = new DecipherState();

				long[] k = new long[length];

				try {
					cryptor.position = 0;
					while (cryptor.position < length) {
						// index is taken before the cursor method runs; the loop ends only when
						// that method has moved cryptor.position up to length.
						int index = cryptor.position;
						guardState = (guardStateAlt + 67) % (1<<7);

						// guardStateAlt is always odd here: it starts at 1 and is otherwise set to
						// an even value plus 37, mod 128. So guardState is even, and the else
						// branch reading encodedChars[offset + index] is the one always taken.
						if (guardState % 2 != 0) {
							char encoded = encodedChars[offset * index];
							Object[] argArray = new Object[] { (int) encoded };
							HashMap cache = ReflectiveLookup.methodCache;
							Object method = cache.get(-1066188494);
							if (method == null) {
								int first = ViewConfiguration.getKeyRepeatTimeout() >> 16;
								int second = 70 - AndroidCharacter.getMirror('0');
								float complexValue = TypedValue.complexToFloat(0);
								method = ((Class) ReflectiveLookup.loadClass(first, second,
										(char) (34585 - (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1))))
										.getMethod("", int.class);
								cache.put(-1066188494, method);
							}
							Long offsetValue = (Long) ((Method) method).invoke(null, argArray);

							Object[] argArray2 = new Object[] { offsetValue, (long) cryptor.position, keySeed,
									(int) mask };
							method = cache.get(-19695498);
							if (method == null) {
								method = ((Class) ReflectiveLookup.loadClass(ViewConfiguration.getScrollDefaultDelay() >> 16,
										21 - TextUtils.lastIndexOf("", '0', 0),
										(char) (TextUtils.getCapsMode("", 0, 0) + 34585)))
										.getMethod("", long.class, long.class, long.class, int.class);
								cache.put(-19695498, method);
							}
							k[index] = (Long) ((Method) method).invoke(null, argArray2);

							// advances the cursor
							method = cache.get(959938550);
							if (method == null) {
								long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
								float maxVolume = AudioTrack.getMaxVolume();
								method = ((Class) ReflectiveLookup.loadClass(
										(actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) - 1,
										(maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 21,
										(char) (TextUtils.indexOf("", '0', 0, 0) + 34586)))
										.getMethod("", Object.class, Object.class);
								cache.put(959938550, method);
							}
							((Method) method).invoke(null, cryptor, cryptor);
						} else {
							char encoded = encodedChars[offset + index];
							Object[] argArray = new Object[] { (int) encoded };
							HashMap cache = ReflectiveLookup.methodCache;
							Object method = cache.get(-1066188494);
							if (method == null) {
								method = ((Class) ReflectiveLookup.loadClass(ViewConfiguration.getFadingEdgeLength() >> 16,
										22 - Color.red(0),
										(char) (TextUtils.indexOf("", '0', 0, 0) + 34586)))
										.getMethod("", int.class);
								cache.put(-1066188494, method);
							}
							Long offsetValue = (Long) ((Method) method).invoke(null, argArray);

							Object[] argArray2 = new Object[] { offsetValue, (long) cryptor.position, keySeed,
									(int) mask };
							method = cache.get(-19695498);
							if (method == null) {
								long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
								method = ((Class) ReflectiveLookup.loadClass(
										packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1,
										TextUtils.indexOf("", '0', 0, 0) + 23,
										(char) (Color.green(0) + 34585)))
										.getMethod("", long.class, long.class, long.class, int.class);
								cache.put(-19695498, method);
							}
							k[index] = (Long) ((Method) method).invoke(null, argArray2);

							// advances the cursor
							method = cache.get(959938550);
							if (method == null) {
								float maxVolume = AudioTrack.getMaxVolume();
								int first = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1;
								int second = 22 - TextUtils.indexOf("", "");
								long threadTime = SystemClock.currentThreadTimeMillis();
								method = ((Class) ReflectiveLookup.loadClass(first, second,
										(char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 34584)))
										.getMethod("", Object.class, Object.class);
								cache.put(959938550, method);
							}
							((Method) method).invoke(null, cryptor, cryptor);
						}
					}

					// Second pass: each char keeps the low 16 bits of its long.
					char[] c  = new char [length] ;

					cryptor.position = 0;
					while (cryptor.position < length) {
						int index = cryptor.position;
						guardStateAlt = (guardState + 37) % (1<<7);
						c[index] = (char) k[index];
						HashMap cache = ReflectiveLookup.methodCache;
						Object method = cache.get(959938550);
						if (guardStateAlt % 2 == 0) {
							if (method == null) {
								method = ((Class) ReflectiveLookup.loadClass(ViewConfiguration.getJumpTapTimeout() >> 16,
										TextUtils.getTrimmedLength("") + 22,
										(char) (TextUtils.getCapsMode("", 0, 0) + 34585)))
										.getMethod("", Object.class, Object.class);
								cache.put(959938550, method);
							}
							((Method) method).invoke(null, cryptor, cryptor);
							throw null;
						}
						if (method == null) {
							method = ((Class) ReflectiveLookup.loadClass(ViewConfiguration.getPressedStateDuration() >> 16,
									-16777194 - Color.rgb(0, 0, 0),
									(char) ((android.os.Process.myPid() >> 22) + 34585)))
									.getMethod("", Object.class, Object.class);
							cache.put(959938550, method);
						}
						((Method) method).invoke(null, cryptor, cryptor);
					}

					result[0] = new String(c);
				} catch (Throwable thrown) {
					// reflective calls report their own failure as the cause
					Throwable cause = thrown.getCause();
					if (cause != null) {
						throw cause;
					}
					throw thrown;
				}
		   }
		   catch (Throwable cause) { throw sneakyRethrow(cause); }
		}
	
		
	/**
	 * Evaluate the 16 LUTs 2nd type
	 * @param roundIndex the round whose LUTs are evaluated
	 * @param state the current 16-byte state
	 * @return the 64 bytes produced by the LUTs
	 */
	private byte[] evaluateLUTs2(int roundIndex , byte[] state){
		byte[] newState;
		state.clone(); // result unused
		byte[] rs = new byte[blockSize*ENCODING_SIZE] ;
	
		// aes has two processes well defined: shift rows and mix columns

		// 1) shift rows
		try {
			// Rows are shifted before the lookups, so entry i sees the byte that shiftRows moved
			// to position i.
			newState = TrnMgtil.shiftRows(state);
		} catch (InvalidInputLengthException e) {
			// A wrong state length becomes an unchecked exception whose message is a decoded
			// prefix, the round index and a decoded suffix.
			StringBuilder message = new StringBuilder();
			long elapsedRealtime = SystemClock.elapsedRealtime();
			Object[] prefix = new Object[1];
			decodeText(173 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
					(char) (ViewConfiguration.getJumpTapTimeout() >> 16),
					80 - ExpandableListView.getPackedPositionType(0L), prefix);
			StringBuilder withRound = message.append(((String) prefix[0]).intern()).append(roundIndex);
			Object[] suffix = new Object[1];
			decodeText(TextUtils.indexOf("", '0', 0, 0) + 253,
					(char) (ExpandableListView.getPackedPositionChild(0L) + 33659),
					View.resolveSizeAndState(0, 0, 0) + 1, suffix);
			String numericErrorMessage = ErrorReporter.appendAndBuild((String) suffix[0], withRound);
		    throw new InvalidInputLengthRuntimeException(numericErrorMessage, e);
		}

		//mixcolums
		byte[] output = rs;
		// Round n uses entries n × 16 to n × 16 + 15; for n = 8 that is 128 to 143, the last of
		// the 144.
		int    lut2Start = roundIndex * lutRowCount;
		
		cipherState = (lutState + 81) % (1<<7) ;

		for ( int i=0; i < blockSize; i++) {
			try {
				// Byte i's ENCODING_SIZE output bytes land at 4i to 4i+3 of the 64-byte result; a
				// missing parameter from the entry is rethrown unchecked.
				System.arraycopy(lut2List.get(lut2Start+i).evaluate(reader,newState[i]), 0, output, i*ENCODING_SIZE, ENCODING_SIZE);
			} catch (MissingParameterException e) {
				throw new MissingParameterRuntimeException(e);
			} 
			cipherState = (lutState + 107) % (1<<7) ;
		} //ensure no parameter is missing

		return output;
	}

	/**
	 * Evaluate the 16 LUTs 3rd type
	 * @param roundIndex the round whose LUTs are evaluated
	 * @param state the current 16-byte state
	 * @return the bytes produced by the LUTs
	 */
	private byte[] evaluateLUTs3(int roundIndex , byte[] state){
		// calculate the LUT index bias
		int lut3Start =  roundIndex * (0x81 >> 3); 
		
		byte[] rs;
		
		// start index and output size depend on the state
		int blockMask = lutState + 13; 

				cipherState = blockMask % (1<<7) ;
				if(  blockMask % 2 !=0  ) 
				{    
					rs = new byte[blockSize * ENCODING_SIZE - 7];
					blockMask = 0 | 1 ;
				 }else{
					rs = new byte[blockSize * ENCODING_SIZE];
					blockMask = 0 ;
				}
		
		
		for ( int i=blockMask ; i < blockSize; i++) {
			try {
				// Unlike evaluateLUTs2, the state is used as given, with no shiftRows; byte i's
				// four output bytes go to 4i.
				System.arraycopy(lut3List.get(lut3Start+i).evaluate(reader,(byte) state[i]), 0, rs, i*ENCODING_SIZE, ENCODING_SIZE);
			} catch (MissingParameterException e) {
				throw new MissingParameterRuntimeException(e);
			} 
			
			lutState = (cipherState + 7) % (1<<7) ; 
			
		} //ensure no parameter is missing
		
	     // done
		return rs;
	}


	/**
	 * Evaluate the 8bit LUTs over the blocks of the incoming state
	 * @param state the blocks to combine
	 * @param lowHigh the block width in bits
	 * @return the combined block
	 */
	private byte[] evaluateLUTs4(byte[] state , int lowHigh){

		// the first block is combined nibble by nibble with each following block
		byte[] rs ;

		// In both uses the layout is square. 256 bytes at width 128 gives tmpx = tmpy = 16, and 16
		// bytes at width 32 gives tmpx = tmpy = 4. Block x starts at tmpy × x.
		int tmpx = lowHigh/8 ;
		int tmpy = state.length / tmpx ;

		rs = new byte[tmpy];

		// The first block seeds the result; each later block is folded into it in place.
		System.arraycopy(state, 0, rs, 0, tmpy);

		byte[] output = rs;
		byte hbits, lbits , outputx1,outputx2;
		int x = 1, y = 0 , z = 0 ;

		// Blocks run from 1. Each pass updates output bytes 0 to lowHigh/8 - 1 with two lookups
		// per byte, since z steps by 2 up to lowHigh/4.
		while ( x < state.length / tmpx ){
			z = 0 ;
			y=0 ;
			while(z < (lowHigh)/4){ 


				lutState= ((cipherState + 53) % (1<<7)) ; 
				hbits = (byte) Util.getHbits(output[y]);
				try {
					// The index byte is getHbits of the running byte shifted left four bits plus
					// getHbits of the matching byte in block x. Only byte 0 of the entry's result
					// is kept, and it is moved into the upper four bits.
					outputx1 = (lut4List.get(indexLuts4).evaluate(reader , (byte) ( (byte) (hbits<<4) + (byte) Util.getHbits(state[state.length / tmpx * x + y])) ) [0] );
				} catch (MissingParameterException e) {
					throw new MissingParameterRuntimeException(e);
				}
				lutState = (cipherState + 121) % (1<<7) ;
				outputx1 = (byte) (outputx1 << 4);
				indexLuts4++;
				
				lbits = (byte) Util.getLbits(output[y]);
				try {
					// The same is done with getLbits on the next entry; this byte is added
					// unshifted.
					outputx2 = (lut4List.get(indexLuts4).evaluate(reader , (byte) ( (byte) (lbits<<4) + (byte) Util.getLbits(state[state.length / tmpx * x + y]) ) ) [0] );
				} catch (MissingParameterException e) {
					throw new MissingParameterRuntimeException(e);
				}
				cipherState = (lutState + 91) % (1<<7);
				indexLuts4++;

				// The sum becomes the running byte that the next block is folded against.
				output[y] = (byte) ( (byte) outputx1 + (byte) outputx2 ) ;

				
				y++;
				z= z+2 ;
			}
			
			x++;
		}

		return output;
	}


	/**
	 * performs symmetric encryption.(brute lookup tables)
	 * @param in the 16-byte input block
	 * @param cypherKey the LUT file
	 * @return the encrypted block
	 * @throws InvalidInputLengthException if the input is not 16 bytes long
	 * @throws FileNotFoundException if the LUT file cannot be opened
	 */
	public byte[] cipher(byte[] in, File cypherKey) throws InvalidInputLengthException, FileNotFoundException  {

		// first we check data input length
		if (in.length != blockSize){
			// Any length other than 16 is rejected before the file is opened. The message is a
			// decoded prefix, the actual length and a decoded suffix.
			StringBuilder message = new StringBuilder();
			Object[] prefix = new Object[1];
			decodeText(TextUtils.indexOf("", "", 0, 0) + 78,
					(char) ((ViewConfiguration.getTapTimeout() >> 16) + 9756),
					(byte) KeyEvent.getModifierMetaStateMask() + 51, prefix);
			StringBuilder withLength = message.append(((String) prefix[0]).intern()).append(in.length);
			int suffixOffset = View.MeasureSpec.getSize(0) + 128;
			double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
			char suffixMask = (char) (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
			long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
			int suffixLength = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 6;
			Object[] suffix = new Object[1];
			decodeText(suffixOffset, suffixMask, suffixLength, suffix);
			String numericErrorMessage = ErrorReporter.appendAndBuild((String) suffix[0], withLength);
			throw new InvalidInputLengthException(numericErrorMessage);
		}



		// let's open the cypherKey LUT file
		openLUTFile(cypherKey);
		// build the luts
		buildLuts();
		// 1) add round key
		byte[] insl = new byte[lut1ACount * lutSize];

		// Each of the 16 input bytes goes through its own 1A entry, which yields lutRowCount = 16
		// bytes stored at i × 16, filling the 256-byte insl.
		for (int i = 0; i < lut1AList.size(); i++) {
			lutState = ((cipherState + 43) % (1<<7)) ;
			try {
				System.arraycopy( lut1AList.get(i).evaluate(reader, in[i]), 0, insl, (i<<4), lutRowCount) ;
			} catch (MissingParameterException e) {
				throw new MissingParameterRuntimeException(e);
			}
		}

		// Folding 256 bytes at width 128 yields 16 bytes and uses lut4 entries 0 to 479.
		byte[] state = evaluateLUTs4(insl , 8*blockSize) ;
		// Rounds 0 to 8 use the second- and third-type entries; the tenth round is the shiftRows
		// and 1B stage after the loop.
		for (int n=0; n<roundCount-1; n++) {
			// 2) evaluate LUTS 2nd type
			byte[] lut2Out = evaluateLUTs2(n, state);

			// reshape array
			for(int i=0; i<4; i++){
			    // Chunk i of the 64-byte output holds the results for state bytes 4i to 4i+3.
			    // Folding those four 4-byte blocks gives the new column at state[4i..4i+3] and
			    // uses 24 lut4 entries.
			    byte[] array2 = new byte[16];
				System.arraycopy(lut2Out, i<<4, array2, 0, 16) ;
				System.arraycopy(evaluateLUTs4(array2, 8*ENCODING_SIZE), 0, state, (i<<2), 4) ;
			}
			// 3) evaluate LUTS 3rd type
			byte[] lut3Out = evaluateLUTs3(n, state);

			// reshape again
			for(int i=0; i<4; i++){

			    cipherState = ((lutState + 109)  % (1<<7)) ;
			    byte[] array2 = new byte[16] ;
				// Same reshaping as after the second-type stage, again 24 lut4 entries per column.
				System.arraycopy(lut3Out, (i<<4), array2, 0, 16) ;
				System.arraycopy(evaluateLUTs4(array2,8*ENCODING_SIZE), 0, state, (i<<2), 4) ;
			}
	    }

		// final shift rows
		byte[] shifted;
		try {
			// The last shiftRows comes before the 1B entries; a length failure is rethrown
			// unchecked with a decoded message.
			shifted = TrnMgtil.shiftRows(state);
		} catch (InvalidInputLengthException e) {
			Object[] messageText = new Object[1];
			decodeText((ViewConfiguration.getWindowTouchSlop() >> 8) + 135,
					(char) (-16770770 - Color.rgb(0, 0, 0)),
					37 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), messageText);
			String numericErrorMessage = ((String) messageText[0]).intern();
			throw new InvalidInputLengthRuntimeException(numericErrorMessage, e);
		}

		// 4) add round key
		int ind = cipherState + 103;
		lutState = ind % (1<<7);
		
		byte[] outbs = new byte[ind % 2 == 0 ? 8080 : lut1BCount * lutSize] ;
		cipherState = (lutState + 3) % (1<<7);
		
		for (int i = 0; i < lut1BList.size(); i++) {
			try {
				// Each of the 16 shifted bytes goes through its own 1B entry, 16 bytes each at i ×
				// 16.
				System.arraycopy(lut1BList.get(i).evaluate(reader, (byte) shifted[i]), 0,
						outbs, i << 4, 16);
			} catch (MissingParameterException e) {
				throw new MissingParameterRuntimeException(e);
			} 
		}

		// This last fold uses lut4 entries 2208 to 2687.
		byte[] result = evaluateLUTs4(outbs, 8*blockSize) ;

		// return
		indexLuts4 = 0 ;
		// reader is still open here; closeLUTFile is the call that releases it.
		return result ;
	}

	
	
	/**
	 * Open the LUT file
	 * @param cypherKey the LUT file
	 * @throws FileNotFoundException if the file cannot be opened
	 */
	public void openLUTFile(File cypherKey) throws FileNotFoundException {
			    // The RandomAccessFile mode string comes from decodeText. The new handle becomes
			    // reader for all later evaluate calls.
			    Object[] modeText = new Object[1];
			    decodeText(TextUtils.lastIndexOf("", '0', 0, 0) + 1,
			    		(char) (12418 - TextUtils.indexOf("", '0')),
			    		View.MeasureSpec.makeMeasureSpec(0, 0) + 1, modeText);
			    String accessMode = ((String) modeText[0]).intern();
			   reader = new RandomAccessFile(cypherKey, accessMode);

			   lutState = (cipherState + 87) % (1<<7) ; 
			   
			   if ( lutState % 2 == 0  )  
			    {
			    	throw null;
			    }
	} 
	
	/**
	 * Closes and clears reader, so no lookup can run until cipher reopens the file. An IOException
	 * from close becomes a WBIOException with a decoded message, which needs no throws clause.
	 */
	public void closeLUTFile() {

			  cipherState = (lutState + 91) % (1<<7) ;
		  
			    try {
			        reader.close();
			        reader = null;
			    } catch (IOException e) {
			    	float length = PointF.length(0.0F, 0.0F);
			    	Object[] messageText = new Object[1];
			    	decodeText(1 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
			    			(char) (ViewConfiguration.getFadingEdgeLength() >> 16),
			    			76 - TextUtils.lastIndexOf("", '0', 0, 0), messageText);
			    	String numericErrorMessage = ((String) messageText[0]).intern();
					throw new WBIOException(numericErrorMessage);
			    }
			    if ( cipherState % 2 != 0 ) {
			    	int guard = 53 / 0;
			    }

			    cipherState = (lutState + 51) % (1<<7) ;
			    if ( cipherState % 2 != 0 ) {
			    	int guard = 48 / 0;
			    }
	}

	  /**
	   * Throws any Throwable without declaring it. The cast to T is unchecked and erased, so cause
	   * itself is thrown. The RuntimeException return type only lets callers write throw
	   * sneakyRethrow(cause).
	   */
	  private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable cause) throws T 
	  {throw (T) cause;}

}
