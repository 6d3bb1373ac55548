/*
 * Drives the item side of the shared main window: the Items group's hierarchy combo and tree, the
 * item detail panel, the Item Categories and Item Types check boxes and the Effects chooser. Every
 * step runs on the UI thread through ui. The window and its filters are shared with the other
 * tests, so each test undoes its clicks in a finally block and then checks that the tree is back
 * to all eight items.
 */
package com.ap.d3.ui;

import static com.ap.d3.D3TestSupport.*;
import static org.junit.Assert.*;

import com.ap.d3.controller.magic.Grimoire;
import com.ap.d3.fwk.model.IEffect;

import java.util.ArrayList;
import java.util.Arrays;

import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.junit.Test;

/**
 * Jobs 8 to 12, through the groups D3Main creates.
 */
public class ItemJobsTest {

	/**
	 * Looks the tree up again on each call as the first Tree child of the Items group, so the test
	 * always reads the tree as it currently is.
	 */
	private static Tree itemTree() {
		return child(group("Items"), Tree.class);
	}

	@Test
	public void browseItemsByHierarchy() throws Exception {
		ui(() -> {
			choose(group("Items"), "Item Category");
			// The category nodes follow the data order (Minor, Common, Greater, Master), not
			// alphabetical order.
			assertEquals(Arrays.asList("Minor forging", "Common forging", "Greater forging", "Master forging"),
					texts(itemTree().getItems()));

			// An unknown hierarchy name falls back to the default, Item Type.
			D3View.getInstance().changeItemHierarchy("Unknown");
			assertEquals(Arrays.asList("Weapon", "Armor", "Miscellaneous"), texts(itemTree().getItems()));
			// expand fires SWT.Expand before reading, so the viewer creates the children of a node
			// it has not built yet.
			TreeItem[] weapons = expand(itemTree(), itemTree().getItems()[0]);
			assertEquals(Arrays.asList("Smoldering Blade", "Frostbite Spear", "Thunder Maul"), texts(weapons));
			assertNotNull(weapons[0].getImage());

			// The flat list drops the category and type nodes and lists every item at the top
			// level, each with its own image.
			choose(group("Items"), "Flat List");
			// 1000 x category position + 100 x type position
			assertEquals(Arrays.asList("Smoldering Blade", "Wind Cloak", "Frostbite Spear", "Ironbark Shield",
					"Amulet of Clear Sight", "Thunder Maul", "Bone Charm", "Crown of the Tides"), texts(itemTree().getItems()));
			assertNotNull(itemTree().getItems()[0].getImage());
		});
	}

	@Test
	public void selectingAnItemShowsItsDetails() throws Exception {
		ui(() -> {
			choose(group("Items"), "Flat List");
			select(itemTree(), item(itemTree().getItems(), "Frostbite Spear"));
			Group panel = panel("Item :");
			assertEquals("Frostbite Spear", panel.getText());
			// The panel's first label holds the item picture, 64 pixels wide.
			assertEquals(64, ((Label) panel.getChildren()[0]).getImage().getBounds().width);
			assertEquals("Frostbite Spear", value(panel, "Item :"));
			assertEquals("Weapon", value(panel, "Type :"));
			assertEquals("Common forging", value(panel, "Category :"));
			Composite[] paths = cells(panel, "Forging Path :");
			// IT03's forging paths are W1 then A1, so the second cell shows level 1 next to the
			// path image, and its second cost, A5, shows 5.
			assertEquals("1", ((Label) paths[1].getChildren()[1]).getText());
			assertNotNull(((Label) paths[1].getChildren()[0]).getImage());
			assertEquals("5", ((Label) cells(panel, "Forging Cost :")[1].getChildren()[0]).getText());
			assertTrue(((Label) panel.getChildren()[panel.getChildren().length - 1]).getText().startsWith("A spear"));

			// Selecting a type node, which is not an item, clears the panel back to its prompt and
			// removes the picture.
			choose(group("Items"), "Item Type");
			select(itemTree(), itemTree().getItems()[0]);
			assertEquals("Please select an item", panel.getText());
			assertEquals("", value(panel, "Item :"));
			assertNull(((Label) panel.getChildren()[0]).getImage());
		});
	}

	@Test
	public void uncheckingACategoryHidesItsNodeAndItems() throws Exception {
		ui(() -> {
			// check returns the check box just before the label; click toggles it and fires
			// Selection, as a user's click does.
			Button common = check(group("Item Categories"), "Common forging");
			click(common);
			try {
				choose(group("Items"), "Item Category");
				assertEquals(Arrays.asList("Minor forging", "Greater forging", "Master forging"), texts(itemTree().getItems()));
				choose(group("Items"), "Flat List");
				// Five items are left, so three of the eight are in Common forging.
				assertEquals(5, itemTree().getItemCount());
				assertFalse(texts(itemTree().getItems()).contains("Frostbite Spear"));
			} finally {
				// Clicking again checks the category back for the tests that follow.
				click(common);
			}
			assertEquals(8, itemTree().getItemCount());
		});
	}

	@Test
	public void uncheckingAnItemTypeHidesItsNodeAndItems() throws Exception {
		ui(() -> {
			Button armor = check(group("Item Types"), "Armor");
			click(armor);
			try {
				choose(group("Items"), "Item Type");
				assertEquals(Arrays.asList("Weapon", "Miscellaneous"), texts(itemTree().getItems()));
				choose(group("Items"), "Flat List");
				assertEquals(Arrays.asList("Smoldering Blade", "Frostbite Spear", "Amulet of Clear Sight", "Thunder Maul",
						"Bone Charm", "Crown of the Tides"), texts(itemTree().getItems()));
			} finally {
				click(armor);
			}
			assertEquals(8, itemTree().getItemCount());
		});
	}

	@Test
	public void choosingEffectsShowsOnlyItemsHoldingOne() throws Exception {
		ui(() -> {
			choose(group("Items"), "Flat List");
			// The Effects group's children in order are the available list, the ">" button, the
			// chosen list and the "<" button.
			Control[] effects = group("Effects").getChildren();
			List available = (List) effects[0];
			List chosen = (List) effects[2];
			Button go = (Button) effects[1];
			Button back = (Button) effects[3];
			// ">" with nothing selected does nothing.
			click(go);
			assertEquals(0, chosen.getItemCount());
			assertEquals(8, itemTree().getItemCount());
			try {
				available.setSelection(available.indexOf("Regeneration"));
				click(go);
				assertEquals(Arrays.asList("Ironbark Shield", "Bone Charm"), texts(itemTree().getItems()));
				available.setSelection(available.indexOf("True sight"));
				click(go);
				// With two effects chosen, an item holding either one is shown.
				assertEquals(Arrays.asList("Ironbark Shield", "Amulet of Clear Sight", "Bone Charm", "Crown of the Tides"),
						texts(itemTree().getItems()));
				chosen.setSelection(chosen.indexOf("Regeneration"));
				click(back);
				assertEquals(Arrays.asList("Amulet of Clear Sight", "Crown of the Tides"), texts(itemTree().getItems()));
				// Regeneration goes back to the available list, which holds five of the six
				// effects while True sight stays chosen.
				assertEquals(5, available.getItemCount());
				// "<" with nothing selected does nothing.
				chosen.deselectAll();
				click(back);
				assertEquals(1, chosen.getItemCount());
				// A whole new list replaces the chosen effects.
				D3View.getInstance().changeEffectFilter(Arrays.<IEffect>asList(Grimoire.getGrimoire().getEffect("REGEN")));
				assertEquals(Arrays.asList("Ironbark Shield", "Bone Charm"), texts(itemTree().getItems()));
				D3View.getInstance().changeEffectFilter(new ArrayList<IEffect>());
				assertEquals(8, itemTree().getItemCount());
			} finally {
				// Sends every chosen effect back one at a time, so no effect filter carries over
				// to other tests.
				while (chosen.getItemCount() > 0) {
					chosen.setSelection(0);
					click(back);
				}
			}
			assertEquals(8, itemTree().getItemCount());
		});
	}
}
