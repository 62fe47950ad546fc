/*
 * Starts one word-search round. It sizes an empty letter grid from the row and column counts
 * stored in the keystore, wraps each string of the puzzle_words array in a PuzzleData, and hands
 * both to the generator, which writes letters into that same array and returns the words it
 * placed. The grid and the placed words then go to the puzzle view, whose finds come back through
 * onWordMatch to refresh the word list and count.
 */
package com.kjsorg.wordsearchgujaratipuzzelgame;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import customlistener.OnWordMatchListener;
import dalratia.GridPatternGenerator;
import dalratia.GujaratiWord;
import dalratia.PuzzleView;
import models.PuzzleData;
import utils.Constant;
import utils.Keystore;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: builds a grid of the stored size from the word list and plays it.
 */
public class MainActivity extends Activity implements OnWordMatchListener {

    private TextView wordsText;
    private List<GujaratiWord> placedWords;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Keystore keystore = Keystore.getInstance(this);
        // Rows come first and columns second. The cells stay null until setGrid writes into this
        // array.
        String[][] grid = new String[keystore.getGridInt(Constant.ROW_COUNT)][keystore.getGridInt(Constant.COL_COUNT)];
        List<PuzzleData> listofWord = new ArrayList<>();
        for (String word : getResources().getStringArray(R.array.puzzle_words)) {
            listofWord.add(new PuzzleData(word));
        }
        // The shown total comes from this returned list, not from the resource array.
        placedWords = new GridPatternGenerator(this).setGrid(listofWord, grid);

        PuzzleView puzzleView = findViewById(R.id.puzzle_view);
        puzzleView.setLetters(grid);
        puzzleView.setWords(placedWords);
        puzzleView.setOnWordMatchListener(this);

        wordsText = findViewById(R.id.words_text);
        showWords(0);
    }

    @Override
    public void onWordMatch(GujaratiWord word, int position) {
        // position is the number of words found so far, so it becomes the count shown.
        showWords(position);
    }

    private void showWords(int found) {
        // With 2 of 8 found, the first line is found_count formatted with 2 and 8. Each placed
        // word, found or not, follows it with three spaces after it.
        StringBuilder text = new StringBuilder(getString(R.string.found_count, found, placedWords.size())).append('\n');
        for (GujaratiWord word : placedWords) {
            text.append(word.getWord()).append("   ");
        }
        wordsText.setText(text);
    }
}
