// Stand-in for the audio-jack magnetic-stripe reader decoder (com.square.MagReadListener), which no registry serves:
// receives the decoded card text and the raw bits of each swipe.
package com.square;

public interface MagReadListener {

    void updateBytes(String bytes);

    void updateBits(String bits);
}
