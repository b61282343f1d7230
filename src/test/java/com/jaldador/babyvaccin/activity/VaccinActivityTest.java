/*
 * Starts the vaccine screen, checks its title, and checks that the left title button finishes it.
 */
package com.jaldador.babyvaccin.activity;

import static com.jaldador.babyvaccin.AppRun.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.jaldador.babyvaccin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VaccinActivityTest {

	@Test
	public void showsTitleAndBackCloses() {
		VaccinActivity screen = start(VaccinActivity.class, new Intent());
		assertEquals("疫苗", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
		click(screen, R.id.bt_title_left);
		assertTrue(screen.isFinishing());
	}
}
