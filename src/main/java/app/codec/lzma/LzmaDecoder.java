/*
 * Decodes an LZMA symbol stream into the shared SlidingWindow using the tables inherited from
 * LzmaCoderBase. Each decode() call first finishes a copy the window still has pending, then loops
 * until writePosition reaches pendingLength. In each step an isMatch bit chooses between a literal
 * byte and a match or rep, whose length comes from a LenDecoder and whose distance ends up in
 * reps[0]. state.value, reps and all probabilities carry over between calls. reset() sets them to
 * their start values and needs literalDecoder already built, so the constructor calls it last.
 */
package app.codec.lzma;

import java.io.IOException;
import java.util.Arrays;

import rangecoder.RangeDecoder;
import io.window.SlidingWindow;

public final class LzmaDecoder extends LzmaCoderBase {

	public class LiteralDecoder extends LiteralCoderBase {
		public final LiteralSubDecoder[] coders;

		public LiteralDecoder(int lc, int lp) {
			super(lc, lp);
			// One sub-decoder per context, for example lc = 3 and lp = 0 give 8.
			coders = new LiteralSubDecoder[1 << (lc + lp)];
			for (int i = 0; i < coders.length; i++) {
				coders[i] = new LiteralSubDecoder();
			}
		}

		public class LiteralSubDecoder extends LiteralProbs {

		}
	}

	public class LenDecoder extends LenCoder {

		// lengths start at 2; the low and mid trees cover eight values each
		public int decode(int posState) throws IOException {
			// A choice[0] bit of 0 gives 2..9 from the low tree; otherwise choice[1] picks mid
			// (+10) or high (+18), so a mid result of 5 yields 15.
			int len = 0;
			if (rangeDecoder.decodeBit(choice, 0) == 0) {
				len = rangeDecoder.decodeBitTree(low[posState]) + 2;
			} else {
				if (rangeDecoder.decodeBit(choice, 1) == 0) {
					len = rangeDecoder.decodeBitTree(mid[posState]) + 2
							+ 8;
				} else {
					len = rangeDecoder.decodeBitTree(high) + 2
							+ 8 + 8;
				}
			}
			return len;
		}
	}

	public final LenDecoder lenDecoder = new LenDecoder();
	public final LenDecoder repLenDecoder = new LenDecoder();

	public final SlidingWindow outWindow;
	public final RangeDecoder rangeDecoder;
	public final LiteralDecoder literalDecoder;

	public LzmaDecoder(SlidingWindow outWindow, RangeDecoder rangeDecoder, int lc, int lp, int pb) {
		super(pb);
		this.outWindow = outWindow;
		this.rangeDecoder = rangeDecoder;
		this.literalDecoder = new LiteralDecoder(lc, lp);
		reset();
	}

	public void decode() throws IOException {
		if (this.outWindow.remainingCopy > 0) {
			this.outWindow.copyFromHistory(this.outWindow.lastDistance,
					this.outWindow.remainingCopy);
		}

		while (this.outWindow.writePosition < this.outWindow.pendingLength) {
			final int posState = this.outWindow.writePosition & this.posMask;

			if (rangeDecoder.decodeBit(isMatch[state.value], posState) == 0) {
				// the literal coder is picked from the previous byte and the position
				final int writePosition = outWindow.writePosition;
				int prevOffset = writePosition - 1;
				// At position 0 the previous byte is the last one in the buffer.
				if (writePosition <= 0) {
					prevOffset += outWindow.bufferSize;
				}
				final int prevByte = outWindow.buffer[prevOffset] & 0xff;
				// The index is the top lc bits of the previous byte plus the low lp position bits
				// placed above them; with lc = 3, lp = 0 and previous byte 0x61 it is 3.
				final LiteralDecoder.LiteralSubDecoder subDecoder = literalDecoder.coders[(prevByte >> (8 - literalDecoder.contextBits))
						+ ((writePosition & literalDecoder.literalPosMask) << literalDecoder.contextBits)];
				// symbol starts at 1, so after eight bits it holds 0x100 plus the byte, and the
				// byte cast on store drops that extra bit.
				int symbol = 1;
				if (state.value < 7) {
					do {
						symbol = (symbol << 1) | rangeDecoder.decodeBit(subDecoder.probs, symbol);
					} while (symbol < 0x100);
				} else {
					// after a match the byte at distance reps[0] guides the bit probabilities
					int matchOffset = writePosition - reps[0] - 1;
					if (reps[0] >= writePosition) {
						matchOffset += outWindow.bufferSize;
					}
					int matchByte = outWindow.buffer[matchOffset] & 0xff;
					int offset = 0x100;
					do {
						matchByte <<= 1;
						final int matchBit = matchByte & offset;
						final int bit = rangeDecoder.decodeBit(subDecoder.probs, offset + matchBit + symbol);
						symbol = (symbol << 1) | bit;
						// offset stays 0x100 only while each decoded bit equals the match byte's
						// bit; after the first mismatch it becomes 0 and the rest of the byte uses
						// the plain region.
						offset &= ~matchBit ^ (0 - bit);
					} while (symbol < 0x100);
				}
				outWindow.buffer[outWindow.writePosition++] = (byte) symbol;
				if (outWindow.filled < outWindow.writePosition) {
					outWindow.filled = outWindow.writePosition;
				}
				final int previousState = state.value;
				// Literal state step: 0..3 go to 0, 4..9 drop by 3, and 10 and 11 drop by 6, so 7
				// becomes 4.
				state.value = previousState <= 3 ? 0 : (previousState <= 9 ? previousState - 3 : previousState - 6);
			} else {

				int len = 1;
				if (rangeDecoder.decodeBit(isRep, state.value) == 0) {
					state.value = state.value < 7 ? 7 : 10;
					reps[3] = reps[2];
					reps[2] = reps[1];
					reps[1] = reps[0];

					len = lenDecoder.decode(posState);
					// The length category is min(len - 2, 3): len 2 uses row 0, and len 5 or
					// longer uses row 3.
					final int posSlot = rangeDecoder.decodeBitTree(this.posSlot[len < 6 ? len - 2 : 3]);
					if (posSlot < 4) {
						reps[0] = posSlot;
					} else {
						int numDirectBits = (posSlot >> 1) - 1;
						// For slot 9, numDirectBits is 3 and the base is (2 | 1) << 3 = 24.
						reps[0] = ((2 | (posSlot & 1)) << numDirectBits);
						if (posSlot < 14) {
							reps[0] |= rangeDecoder.decodeReverse(posSpecial[posSlot
									- 4]);
						} else {
							// plain bits above the four aligned low bits
							int directBits = 0;
							int count = numDirectBits - 4;
							do {
								// These bits have fixed probability: range is halved, and a code
								// not below it gives bit 1 and is reduced by range. posSlot 14
								// gives six direct bits, two of them read here.
								rangeDecoder.normalize();
								rangeDecoder.range >>>= 1;
								final int borrow = (rangeDecoder.code - rangeDecoder.range) >>> 31;
								rangeDecoder.code -= rangeDecoder.range & (borrow - 1);
								directBits = (directBits << 1) | (1 - borrow);
							} while (--count != 0);
							reps[0] |= directBits << 4;
							reps[0] |= rangeDecoder.decodeReverse(align);
						}
					}
				} else {

					boolean shortRep = false;
					if (rangeDecoder.decodeBit(isRepG0, state.value) == 0) {
						if (rangeDecoder.decodeBit(isRep0Long[state.value], posState) == 0) {
							// a short rep copies a single byte from distance reps[0]
							state.value = state.value < 7 ? 9 : 11;
							shortRep = true;
						} else {

							state.value = state.value < 7 ? 8 : 11;
						}
					} else {

						int distance = 0;
						if (rangeDecoder.decodeBit(isRepG1, state.value) == 0) {
							distance = reps[1];
						} else {

							if (rangeDecoder.decodeBit(isRepG2, state.value) == 0) {
								distance = reps[2];
							} else {

								distance = reps[3];
								reps[3] = reps[2];
							}
							reps[2] = reps[1];
						}
						// The chosen distance moves to reps[0] and the ones before it shift down a
						// place, so reps keeps the most recent first.
						reps[1] = reps[0];
						reps[0] = distance;
						state.value = state.value < 7 ? 8 : 11;
					}
					if (!shortRep) {

						len = repLenDecoder.decode(posState);
					}
				}
				// reps[0] holds the distance minus one, as the literal path's writePosition -
				// reps[0] - 1 shows.
				this.outWindow.copyFromHistory(reps[0], len);
			}
		}
		rangeDecoder.normalize();
	}

	public void reset() {
		reps[0] = 0;
		reps[1] = 0;
		reps[2] = 0;
		reps[3] = 0;

		state.value = 0;

		for (int i = 0; i < isMatch.length; i++) {
			Arrays.fill(isMatch[i], (short) 1024);
		}
		Arrays.fill(isRep, (short) 1024);
		Arrays.fill(isRepG0, (short) 1024);
		Arrays.fill(isRepG1, (short) 1024);
		Arrays.fill(isRepG2, (short) 1024);
		for (int i = 0; i < isRep0Long.length; i++) {
			Arrays.fill(isRep0Long[i], (short) 1024);
		}
		for (int i = 0; i < posSlot.length; i++) {
			Arrays.fill(posSlot[i], (short) 1024);
		}
		for (int i = 0; i < posSpecial.length; i++) {
			Arrays.fill(posSpecial[i], (short) 1024);
		}

		Arrays.fill(align, (short) 1024);
		for (int i = 0; i < literalDecoder.coders.length; i++) {
			Arrays.fill(literalDecoder.coders[i].probs, (short) 1024);
		}
		lenDecoder.reset();
		repLenDecoder.reset();
	}
}
