/*
 * Lets the user pick a month from the "filter_params" extra, where each entry is a timestamp
 * string. Entries are shown in their given order as radio buttons, with a year heading before each
 * run of entries from the same year. Checking any button immediately returns the formatted date,
 * the month label and the year as the result and closes the screen.
 */
package com.fenbevo.clientes.history.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.BaseActivity;
import com.fenbevo.clientes.core.util.AndroidUtils;

import java.util.ArrayList;
import java.util.Date;

public class MonthFilterActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.month_filter_activity);

        final Toolbar toolbar = findViewById(R.id.toolbar_elegir_consultorio);
        toolbar.setTitle(R.string.filtro);
        setSupportActionBar(toolbar);

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        LinearLayout container = findViewById(R.id.lyt_options_month);
        Bundle extras = getIntent().getExtras();
        // Extras must not be null. When the filter_params list is missing, only the toolbar is
        // shown.
        ArrayList<String> paramsList = extras.getStringArrayList("filter_params");

        if (paramsList != null) {
            int nPos = paramsList.size();
            // previousYear starts empty, so the first valid entry always gets a heading.
            String title = "", previousYear = "";
            for (int i = 0; i < nPos; i++) {
                String mesTitle = "";
                // An unparsable entry is skipped, so neither a header nor a button appears for
                // it.
                try {
                    mesTitle = AndroidUtils.getMonthName(paramsList.get(i));
                    title = AndroidUtils.getYear((paramsList.get(i)));

                } catch (NumberFormatException e) {
                    continue;
                }

                // A heading appears whenever an entry's year differs from the previous entry's, so
                // the list must be grouped by year. An order such as year A, year B, year A
                // produces three headings.
                if (!title.equals(previousYear)) {
                    TextView yearSeparator = new TextView(this);
                    LinearLayout.LayoutParams txtViewParams =
                            new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // setPadding takes raw pixels, while setTextSize with a bare number uses sp.
                    yearSeparator.setPadding(16, 8, 8, 8);
                    yearSeparator.setLayoutParams(txtViewParams);
                    yearSeparator.setTextSize(14);
                    yearSeparator.setTextColor(ContextCompat.getColor(this, R.color.gray_9d));
                    yearSeparator.setText(title);
                    container.addView(yearSeparator);

                    previousYear = title;
                }

                // Buttons go into a plain LinearLayout rather than a RadioGroup, so they are not
                // mutually exclusive. This does not matter here, because the first check ends the
                // activity.
                RadioButton radioButton = new RadioButton(this);
                RadioGroup.LayoutParams layoutParams =
                        new RadioGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                (int) AndroidUtils.dpToPx(48.0F, this));
                radioButton.setTag(paramsList.get(i));
                // The id is the entry's position in paramsList, so skipped entries leave gaps. The
                // month name must be non-empty, since the label below takes its first character.
                radioButton.setId(i);

                // Month name with its first letter in upper case
                radioButton.setText(mesTitle.substring(0, 1).toUpperCase() + mesTitle.substring(1));
                container.addView(radioButton, layoutParams);

                // Fires on any change of checked state. Because the activity finishes at once, in
                // practice it runs only on the first check.
                radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        String tag = (String) compoundButton.getTag();

                        String formattedDate = "";
                        String selectedYear = "";
                        // If the tag fails to parse, the empty formattedDate and selectedYear are
                        // still returned with RESULT_OK. selected_month always holds the button's
                        // capitalised label.
                        try {
                            formattedDate = AndroidUtils.formatDate(new Date(Long.parseLong(tag)));
                            selectedYear = AndroidUtils.getYear(tag);

                        } catch (NumberFormatException e) {}
                        Intent data = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putString("selected_formatted_date", formattedDate);
                        bundle.putString("selected_month", compoundButton.getText().toString());
                        bundle.putString("selected_year", selectedYear);
                        data.putExtras(bundle);
                        setResult(Activity.RESULT_OK, data);
                        MonthFilterActivity.this.finish();
                    }
                });
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, including the up arrow, acts as back and returns without a selection.
        MonthFilterActivity.super.onBackPressed();
        return true;
    }
}
