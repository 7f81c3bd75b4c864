/*
 * Peeks at the start of an input without consuming it and decides whether the input looks like a
 * supported MP4-style stream. It walks the top-level boxes inside a bounded window, enters one
 * container type by widening that window, and stops early at either of two box types that mark the
 * input as fragmented. A file-type box must list an accepted brand. The answer is true only when
 * such a brand was found and the fragmented state that was found equals the caller's fragmented
 * argument.
 */
package mp4;

import input.InputSource;

import java.io.IOException;

import media.ParsableBytes;

public final class Mp4Sniffer {
    /**
     * Exact brand values the file-type check accepts as well as the prefix and optional
     * special-brand tests; it holds 29 entries, which matches the loop bound below.
     */
    public static final int[] knownBrands = {1769172845, 1769172786, 1769172787, 1769172788, 1769172789, 1769172790, 1769172793, 1635148593, 1752589105, 1751479857, 1635135537, 1836069937, 1836069938, 862401121, 862401122, 862417462, 862417718, 862414134, 862414646, 1295275552, 1295270176, 1714714144, 1801741417, 1295275600, 1903435808, 1297305174, 1684175153, 1769172332, 1885955686};

    private Mp4Sniffer() {
    }

    public static boolean sniff(InputSource inputSource, boolean fragmented, boolean acceptHeic) throws IOException {
        long length = inputSource.getLength();
        // The window is the input length when that is known and at most 4096, otherwise 4096; for
        // example, 1000 bytes gives 1000, and an unknown length (-1) or 10000 bytes gives 4096.
        int searchLength = (int) (length != -1 && length <= 4096 ? length : 4096);
        ParsableBytes parsableBytes = new ParsableBytes(64);
        int bytesSearched = 0;
        boolean foundGoodFileType = false;
        boolean isFragmented;
        while (true) {
            if (bytesSearched < searchLength) {
                parsableBytes.reset(8);
                // A failed peek means input ran out, and control drops to the non-fragmented exit
                // below.
                if (inputSource.peekFully(parsableBytes.data, 0, 8, true)) {
                    long atomSize = parsableBytes.readUnsignedInt();
                    int atomType = parsableBytes.readInt();
                    int headerSize = 16;
                    // A size of 1 means the real size is a 64-bit value in the next 8 bytes, which
                    // makes the header 16 bytes.
                    if (atomSize == 1) {
                        inputSource.peek(parsableBytes.data, 8, 8);
                        parsableBytes.setLimit(16);
                        atomSize = parsableBytes.readLong();
                    } else {
                        // A size of 0 means the box runs to the end of the input: with a length of
                        // 1000 and a peek position of 108, the size becomes 1000 - 108 + 8 = 900.
                        if (atomSize == 0) {
                            long endPosition = inputSource.getLength();
                            if (endPosition != -1) {
                                atomSize = (endPosition - inputSource.getPeekPosition()) + 8;
                            }
                        }
                        headerSize = 8;
                    }
                    // A size smaller than its own header is malformed and rejects the input at
                    // once.
                    if (atomSize < headerSize) {
                        return false;
                    }
                    bytesSearched += headerSize;
                    // This container's data is not skipped, so its children are scanned next; the
                    // window grows by its size but never past a known input length.
                    if (atomType == 1836019574) {
                        searchLength += (int) atomSize;
                        if (length != -1 && searchLength > length) {
                            searchLength = (int) length;
                        }
                        continue;
                    }
                    if (atomType == 1836019558 || atomType == 1836475768) {
                        isFragmented = true;
                        break;
                    }
                    // The box's data must end inside the window; otherwise the walk stops as
                    // non-fragmented.
                    if ((bytesSearched + atomSize) - headerSize < searchLength) {
                        int atomDataSize = (int) (atomSize - headerSize);
                        bytesSearched += atomDataSize;
                        // The file-type box needs at least 8 bytes of data, for the major brand
                        // and the minor version.
                        if (atomType == 1718909296) {
                            if (atomDataSize < 8) {
                                return false;
                            }
                            parsableBytes.reset(atomDataSize);
                            inputSource.peek(parsableBytes.data, 0, atomDataSize);
                            // The data is read in 4-byte slots: slot 0 is the major brand, slot 1
                            // is skipped, and the rest are compatible brands; for example, 16
                            // bytes give 4 slots and two compatible brands.
                            int brandCount = atomDataSize / 4;
                            for (int i = 0; i < brandCount; i++) {
                                if (i == 1) {
                                    // the minor version field is not a brand
                                    parsableBytes.skipBytes(4);
                                } else {
                                    int brand = parsableBytes.readInt();
                                    // A brand passes if its top three bytes equal the fixed
                                    // prefix, or if it is the special brand and acceptHeic is set,
                                    // or if it appears in the known table.
                                    boolean compatible = brand >>> 8 == 3368816 || (brand == 1751476579 && acceptHeic);
                                    if (!compatible) {
                                        int[] brands = knownBrands;
                                        for (int j = 0; j < 29; j++) {
                                            if (brands[j] == brand) {
                                                compatible = true;
                                                break;
                                            }
                                        }
                                    }
                                    if (compatible) {
                                        foundGoodFileType = true;
                                        break;
                                    }
                                }
                            }
                            // A file-type box with no accepted brand rejects the input even if
                            // later boxes would match.
                            if (!foundGoodFileType) {
                                return false;
                            }
                        } else if (atomDataSize != 0) {
                            inputSource.advancePeekPosition(atomDataSize);
                        }
                        continue;
                    }
                }
            }
            isFragmented = false;
            break;
        }
        // Finding no file-type box leaves foundGoodFileType false, so the result is false whatever
        // the fragmented state.
        return foundGoodFileType && fragmented == isFragmented;
    }
}
