/*
 * Drives the spell side of the shared window: the Spells hierarchy combo and tree, the spell
 * detail panel, the Spell Types check boxes, the Research Level buttons and the Magic Path level
 * buttons, which filter items too. At the start every school is at its first level and every path
 * at 0, which leaves four spells in the flat list. Each test restores that start in a finally
 * block and checks for those four spells again.
 */
package com.ap.d3.ui;

import static com.ap.d3.D3TestSupport.*;
import static org.junit.Assert.*;

import java.util.Arrays;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.swt.widgets.Button;
import org.junit.Test;

/**
 * Jobs 3 to 7, through the groups D3Main creates. Research starts at every school's first level.
 */
public class SpellJobsTest {

	/**
	 * Looks the tree up again on each call as the first Tree child of the Spells group.
	 */
	private static Tree spellTree() {
		return child(group("Spells"), Tree.class);
	}

	@Test
	public void browseSpellsByHierarchy() throws Exception {
		ui(() -> {
			choose(group("Spells"), "Magic Path");
			assertEquals(Arrays.asList("Fire", "Air", "Water", "Earth", "Astral", "Death", "Nature", "Blood"),
					texts(spellTree().getItems()));
			// The first path node, Fire, holds two spells.
			assertEquals(Arrays.asList("Forge Blessing", "Ember Dart"), texts(expand(spellTree(), spellTree().getItems()[0])));

			choose(group("Spells"), "Magic School Level");
			TreeItem[] levels = expand(spellTree(), item(spellTree().getItems(), "Construction"));
			// With research at Construction 1, that level is the only one under Construction.
			assertEquals(Arrays.asList("Construction 1"), texts(levels));
			assertEquals(Arrays.asList("Forge Blessing"), texts(expand(spellTree(), levels[0])));

			choose(group("Spells"), "Flat List");
			// 1000 x path position + 10 x school level position + path level
			assertEquals(Arrays.asList("Forge Blessing", "Ember Dart", "Iron Skin", "Blood Pact"), texts(spellTree().getItems()));
			// Every spell row in the flat list carries an image.
			for (TreeItem item : spellTree().getItems()) assertNotNull(item.getImage());

			// An unknown hierarchy name falls back to the default, Magic School.
			D3View.getInstance().changeSpellHierarchy("Unknown");
			assertEquals(Arrays.asList("Construction", "Evocation", "Alteration"), texts(spellTree().getItems()));
			assertNotNull(spellTree().getItems()[0].getImage());
		});
	}

	@Test
	public void selectingASpellShowsItsDetails() throws Exception {
		ui(() -> {
			choose(group("Spells"), "Flat List");
			select(spellTree(), item(spellTree().getItems(), "Forge Blessing"));
			Group panel = panel("Spell :");
			assertEquals("Forge Blessing", panel.getText());
			assertEquals("Forge Blessing", value(panel, "Spell :"));
			assertEquals("Construction 1", value(panel, "School :"));
			assertEquals("100", value(panel, "Fatigue :"));
			Composite[] paths = cells(panel, "Path :");
			// The first path cell shows level 1, the second cell has a path image, and the first
			// gem cell shows a cost of 3.
			assertEquals("1", ((Label) paths[0].getChildren()[1]).getText());
			assertNotNull(((Label) paths[1].getChildren()[0]).getImage());
			assertEquals("3", ((Label) cells(panel, "Gem Cost :")[0].getChildren()[0]).getText());
			assertTrue(((Label) panel.getChildren()[panel.getChildren().length - 1]).getText().startsWith("Warms a forge"));

			select(spellTree(), item(spellTree().getItems(), "Blood Pact"));
			// A spell without a school shows this text in place of a level name.
			assertEquals("Not assigned to a magic school.", value(panel, "School :"));

			choose(group("Spells"), "Magic School");
			// Selecting a school node, which is not a spell, clears the panel to its prompt.
			select(spellTree(), spellTree().getItems()[0]);
			assertEquals("Please select a spell", panel.getText());
			assertEquals("", value(panel, "Spell :"));
		});
	}

	@Test
	public void uncheckingASpellTypeHidesItsSpells() throws Exception {
		ui(() -> {
			choose(group("Spells"), "Flat List");
			Button ritual = check(group("Spell Types"), "Ritual");
			click(ritual);
			try {
				// Unchecking Ritual hides Forge Blessing and Blood Pact from the flat list,
				// leaving two of the four spells.
				assertEquals(Arrays.asList("Ember Dart", "Iron Skin"), texts(spellTree().getItems()));
			} finally {
				click(ritual);
			}
			assertEquals(4, spellTree().getItemCount());
		});
	}

	@Test
	public void researchButtonsMoveTheSchoolAlongItsChain() throws Exception {
		ui(() -> {
			Control[] research = group("Research Level").getChildren();
			// Construction's row: first, previous, next, last, then the level label.
			Label label = (Label) research[4];
			choose(group("Spells"), "Flat List");
			try {
				// research[2] steps Construction up one level, and Construction 2 makes Runic
				// Anvil visible.
				click((Button) research[2]);
				assertEquals("Construction 2", label.getText().trim());
				assertTrue(texts(spellTree().getItems()).contains("Runic Anvil"));
				// research[3] jumps to the last level, Construction 4, and the flat list grows to
				// seven spells.
				click((Button) research[3]);
				assertEquals("Construction 4", label.getText().trim());
				assertEquals(7, spellTree().getItemCount());
				// research[1] steps back to Construction 3, and Starfall Omen drops out of the
				// list.
				click((Button) research[1]);
				assertEquals("Construction 3", label.getText().trim());
				assertFalse(texts(spellTree().getItems()).contains("Starfall Omen"));

				choose(group("Spells"), "Magic School Level");
				// At Construction 3, the Construction node lists three levels.
				assertEquals(3, expand(spellTree(), item(spellTree().getItems(), "Construction")).length);
			} finally {
				// research[0] returns Construction to its first level, as every test expects.
				click((Button) research[0]);
			}
			assertEquals("Construction 1", label.getText().trim());
			assertEquals(1, expand(spellTree(), item(spellTree().getItems(), "Construction")).length);
		});
	}

	@Test
	public void pathLevelsFilterSpellsAndItems() throws Exception {
		ui(() -> {
			Control[] rows = group("Magic Path").getChildren();
			// Three controls a path: up and down buttons, picture, level icons. Fire is first, Earth fourth.
			Button fireUp = (Button) ((Composite) rows[0]).getChildren()[0];
			Button fireDown = (Button) ((Composite) rows[0]).getChildren()[1];
			Button earthUp = (Button) ((Composite) rows[9]).getChildren()[0];
			Button earthDown = (Button) ((Composite) rows[9]).getChildren()[1];
			choose(group("Spells"), "Flat List");
			choose(group("Items"), "Flat List");
			Tree itemTree = child(group("Items"), Tree.class);
			// Raising Fire to level 2 sets a path filter, and only entries whose paths that filter
			// meets stay: Ember Dart and Smoldering Blade.
			click(fireUp);
			click(fireUp);
			try {
				assertEquals(2, icons((Composite) rows[2]));
				assertEquals(Arrays.asList("Ember Dart"), texts(spellTree().getItems()));
				assertEquals(Arrays.asList("Smoldering Blade"), texts(itemTree.getItems()));
				// Adding Earth at level 1 also lets Forge Blessing and Iron Skin in.
				click(earthUp);
				assertEquals(Arrays.asList("Forge Blessing", "Ember Dart", "Iron Skin"), texts(spellTree().getItems()));
				click(earthDown);
			} finally {
				click(fireDown);
				click(fireDown);
			}
			assertEquals(0, icons((Composite) rows[2]));
			assertEquals(4, spellTree().getItemCount());
			assertEquals(8, itemTree.getItemCount());

			// "down" at 0 keeps 0; "up" stops at 12.
			click(earthDown);
			assertEquals(0, icons((Composite) rows[11]));
			for (int i = 0; i < 13; i++) click(earthUp);
			assertEquals(12, icons((Composite) rows[11]));
			for (int i = 0; i < 12; i++) click(earthDown);
			assertEquals(0, icons((Composite) rows[11]));
			assertEquals(4, spellTree().getItemCount());
		});
	}

	/**
	 * Counts the labels in a level row that hold an image, which is the level shown; every child
	 * of the row must be a Label.
	 */
	private static int icons(Composite level) {
		int count = 0;
		for (Control c : level.getChildren()) {
			if (((Label) c).getImage() != null) count++;
		}
		return count;
	}
}
