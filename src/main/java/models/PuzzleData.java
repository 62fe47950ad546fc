package models;

/**
 * One word of the list, its cells separated by single spaces.
 */
public class PuzzleData {

    private String word_data;

    public PuzzleData(String word_data) {
        this.word_data = word_data;
    }

    public String getWord_data() {
        return word_data;
    }
}
