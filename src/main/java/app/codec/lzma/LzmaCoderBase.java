/*
 * Holds the adaptive probability tables and match state that an LZMA coder keeps between symbols.
 * Literal tables live in inner LiteralProbs arrays and length tables in LenCoder. The match, rep,
 * distance-slot and align tables are indexed by state.value and posState, and subclasses use
 * posMask to pick posState.
 */
package app.codec.lzma;

import java.util.Arrays;

import codec.LzmaState;

public abstract class LzmaCoderBase {

	public abstract class LiteralCoderBase {
		public final int literalPosMask;
		public final int contextBits;

		public LiteralCoderBase(int lc, int lp) {
			contextBits = lc;
			// For example lp = 2 gives 3, so a position keeps its two low bits.
			literalPosMask = (1 << lp) - 1;
		}

		public abstract class LiteralProbs {
			/**
			 * 768 entries make three 256-entry regions, since matched literal decoding indexes up
			 * to 0x100 + 0x100 + 0xFF.
			 */
			public final short[] probs = new short[0x300];

		}
	}

	public abstract class LenCoder {
		public final short[] choice = new short[2];
		public final short[][] low = new short[16][8];
		public final short[][] mid = new short[16][8];
		public final short[] high = new short[256];

		public void reset() {
			Arrays.fill(choice, (short) 1024);
			for (int i = 0; i < low.length; i++) {
				Arrays.fill(low[i], (short) 1024);
			}
			for (int i = 0; i < low.length; i++) {
				Arrays.fill(mid[i], (short) 1024);
			}
			Arrays.fill(high, (short) 1024);
		}
	}

	public final int[] reps = new int[4];
	public final LzmaState state = new LzmaState();

	public final short[][] isMatch = new short[12][16];
	public final short[] isRep = new short[12];
	public final short[] isRepG0 = new short[12];
	public final short[] isRepG1 = new short[12];
	public final short[] isRepG2 = new short[12];
	public final short[][] isRep0Long = new short[12][16];

	public final short[][] posSlot = new short[4][64];

	public final short[][] posSpecial = new short[][] { new short[2], new short[2], new short[4],
			new short[4], new short[8], new short[8], new short[16], new short[16],
			new short[32], new short[32] };

	public final short[] align = new short[16];

	public final int posMask;

	public LzmaCoderBase(int pb) {
		posMask = (1 << pb) - 1;
	}

}
