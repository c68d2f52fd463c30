package com.aldatro.sxm.chemical.chemical;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.aldatro.sxm.chemical.R;

import org.junit.Test;

public class ChemicalActivityTest extends AppTestCase {
	@Test
	public void startCopiesTheReactionsAndListsPageOne() {
		ChemicalActivity activity = (ChemicalActivity) launch();
		assertEquals(30, activity.resultListView.getAdapter().getCount() - activity.resultListView.getFooterViewsCount());
		assertEquals("第1页", ((TextView) activity.findViewById(R.id.pageNo)).getText().toString());
	}
}
