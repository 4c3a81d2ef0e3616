/*
 * Checks that BaseFragment inflates the layout named by onLayoutInflater and runs initViews only
 * once. A later onCreateView call must return the cached content view, detached from the parent it
 * sat in. ProbeFragment supplies a stock platform layout and counts initViews calls so the test
 * can see that the view is reused.
 */
package com.telvavex.hbb.android.common.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BaseFragmentTest {

    /**
     * Public and static with an implicit no-argument constructor, as the fragment manager needs.
     * initCount records how many times initViews ran.
     */
    public static class ProbeFragment extends BaseFragment {
        int initCount;

        @Override
        protected int onLayoutInflater() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        protected void initViews(Bundle savedInstanceState) {
            initCount++;
        }
    }

    @Test
    public void viewIsInflatedOnceAndReusedDetachedFromItsOldParent() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ProbeFragment fragment = new ProbeFragment();
        // commitNow attaches the fragment synchronously, so getView already returns the first
        // inflated view on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View first = fragment.getView();
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);

        // A second onCreateView, given the content container that already holds the first view,
        // exercises the cached path.
        View second = fragment.onCreateView(LayoutInflater.from(activity), content, null);

        assertSame(fragment.getContentView(), second);
        // The returned view had been a child of content. It must come back without a parent,
        // because adding a view that still has a parent throws.
        assertNull(second.getParent());
        assertEquals(1, fragment.initCount);
        fragment.onDestroy();
    }
}
