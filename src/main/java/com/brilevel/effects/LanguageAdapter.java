/*
 * Binds each row of a language picker list: a flag image, the language name and a radio button,
 * with the row highlighted when its code equals selectedCode. The name, code and flag collections
 * are parallel and read at the same position. Row and radio clicks both go to an
 * IndexClickListener built with that position, 0 and this adapter.
 */
package com.brilevel.effects;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.neonphotoeditor.neoneffects.spiral.R;

import java.util.List;

import unnamed.IndexClickListener;

public class LanguageAdapter extends ArrayAdapter<String> {

    public final Context context;
    public final String[] languageNames;
    public final String[] languageCodes;
    public final List flagIcons;
    /**
     * Read on every getView, so rows bound after it changes show the new selection.
     */
    public String selectedCode;
    public final LanguageSelectionInterface listener;

    /**
     * languageCodes and flagIdList must hold at least as many entries as languages; flagIdList
     * holds drawable ids as Integer values.
     */
    public LanguageAdapter(Context context, String[] languages,String[] languageCodes, String selectedCode, List flagIdList, LanguageSelectionInterface listener) {
        super(context, R.layout.list_item_language, languages);

        this.context = context;
        this.listener = listener;
        this.languageNames = languages;
        this.languageCodes = languageCodes;
        this.selectedCode = selectedCode;
        this.flagIcons = flagIdList;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        Context context = this.context;
        // A recycled view is reused; every visual state below is set in both branches so it never
        // keeps a previous row's highlight.
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.list_item_language, parent, false);
        }

        TextView nameTextView = view.findViewById(R.id.lang_name);
        RadioButton radioButton = view.findViewById(R.id.lang_radio_button);
        ImageView flagIcon = view.findViewById(R.id.lang_icon);
        LinearLayout parentView = view.findViewById(R.id.select_bg);

        flagIcon.setImageResource((Integer) this.flagIcons.get(position));
        nameTextView.setText(this.languageNames[position]);
        boolean isChecked = this.languageCodes[position].equals(this.selectedCode);
        radioButton.setChecked(isChecked);
        radioButton.setButtonTintList(ContextCompat.getColorStateList(context, R.color.checkbox_color));
        if (isChecked) {
            parentView.setBackgroundResource(R.drawable.select_lan_bg);
            nameTextView.setTextColor(ContextCompat.getColor(context, R.color.lan_select_color));
        } else {
            parentView.setBackgroundResource(R.drawable.unselect_lan_bg);
            nameTextView.setTextColor(ContextCompat.getColor(context, R.color.white));
        }

        // A fresh listener on each bind carries this row's current position, even when the view
        // was recycled.
        IndexClickListener clickListener = new IndexClickListener(position, 0, this);
        view.setOnClickListener(clickListener);
        radioButton.setOnClickListener(clickListener);
        return view;
    }
}
