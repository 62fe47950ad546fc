package customlistener;

import dalratia.GujaratiWord;

public interface OnWordMatchListener {

    /**
     * position is the count of words found so far, from 1.
     */
    void onWordMatch(GujaratiWord word, int position);
}
