/*
 * Calls the tree filters and sorters directly on model nodes built from the loaded grimoire,
 * without going through the tree widgets. Filter checks set the path filter through D3View on the
 * UI thread and reset it to empty afterwards, because the view is shared with the other tests.
 */
package com.ap.d3.ui.content;

import static com.ap.d3.D3TestSupport.start;
import static com.ap.d3.D3TestSupport.ui;
import static org.junit.Assert.*;

import com.ap.d3.controller.magic.Grimoire;
import com.ap.d3.model.magic.Magics;
import com.ap.d3.model.magic.SchoolLevel;
import com.ap.d3.ui.D3View;
import com.ap.d3.ui.content.item.ItemTreeFilter;
import com.ap.d3.ui.content.item.ItemTreeModelItem;
import com.ap.d3.ui.content.item.ItemTreeModelRoot;
import com.ap.d3.ui.content.item.ItemTreeModelSorter;
import com.ap.d3.ui.content.spell.SpellTreeFilter;
import com.ap.d3.ui.content.spell.SpellTreeModelRoot;
import com.ap.d3.ui.content.spell.SpellTreeModelSchool;
import com.ap.d3.ui.content.spell.SpellTreeModelSchoolLevel;
import com.ap.d3.ui.content.spell.SpellTreeModelSorter;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The tree filters' path rules and the tree sorters' ranks, on the loaded data.
 */
public class FilterAndSorterTest {

	/**
	 * Calls Grimoire.getGrimoire() when the class initialises and keeps the result, so every test
	 * here uses the grimoire the program loaded.
	 */
	private static final Grimoire G = Grimoire.getGrimoire();

	@BeforeClass
	public static void load() throws Exception {
		start();
	}

	@Test
	public void pathFilterNeedsEveryPathAtTheLevelOrHigher() throws Exception {
		ui(() -> {
			SpellTreeModelRoot spells = new SpellTreeModelRoot();
			ItemTreeModelRoot items = new ItemTreeModelRoot();
			SpellTreeFilter spellFilter = new SpellTreeFilter();
			ItemTreeFilter itemFilter = new ItemTreeFilter();
			try {
				D3View.getInstance().changePathFilter(Magics.Factory.getMagics("W1D1B1", false));
				// With W1, D1 and B1 set, SP13, IT03 and IT06 each need more than these levels, so
				// all three are refused.
				assertFalse(spellFilter.select(null, null, spells.newChild(G.getSpell("SP13"))));
				assertFalse(itemFilter.select(null, null, items.newChild(G.getItem("IT03"))));
				assertFalse(itemFilter.select(null, null, items.newChild(G.getItem("IT06"))));
				// A path node passes only when its path is in the filter: W is, F is not.
				assertTrue(spellFilter.select(null, null, spells.newChild(G.getPath("W"))));
				assertFalse(spellFilter.select(null, null, spells.newChild(G.getPath("F"))));

				D3View.getInstance().changePathFilter(Magics.Factory.getMagics("W1A3D2B3", false));
				// Raising the filter to W1, A3, D2 and B3 lets the same three entries through.
				assertTrue(spellFilter.select(null, null, spells.newChild(G.getSpell("SP13"))));
				assertTrue(itemFilter.select(null, null, items.newChild(G.getItem("IT03"))));
				assertTrue(itemFilter.select(null, null, items.newChild(G.getItem("IT06"))));
			} catch (Exception e) {
				// Wraps the checked exception because the Runnable given to ui cannot throw one.
				throw new RuntimeException(e);
			} finally {
				// Clears the path filter so the other tests see every spell and item.
				D3View.getInstance().changePathFilter(Magics.Factory.getEmptyMagics());
			}
		});
	}

	@Test
	public void spellSorterRanksByPathThenSchoolLevelThenPathLevel() {
		SpellTreeModelSorter sorter = new SpellTreeModelSorter();
		SpellTreeModelRoot root = new SpellTreeModelRoot();
		// Water is path 2, Alteration 3 is school level 10, and the primary path level is 2.
		assertEquals(2102, sorter.category(root.newChild(G.getSpell("SP07"))));
		// Blood is path 7; a spell without a school has no school level term.
		assertEquals(7002, sorter.category(root.newChild(G.getSpell("SP13"))));
		SpellTreeModelSchool school = root.newChild(G.getSchool("EVO"));
		// A school node ranks by its position, EVO coming second (rank 1), and a path node ranks
		// the same way, W giving 2.
		assertEquals(1, sorter.category(school));
		assertEquals(0, sorter.category(school.newChild(G.getSchoolLevel("EVO2"))));
		assertEquals(2, sorter.category(new SpellTreeModelRoot().newChild(G.getPath("W"))));
	}

	@Test
	public void levelNodesOfTwoSchoolsDifferEvenUnderOneName() {
		SpellTreeModelRoot root = new SpellTreeModelRoot();
		// Both level nodes are named Novice but sit under different schools, so they must differ.
		SpellTreeModelSchoolLevel con = root.newChild(G.getSchool("CON")).newChild(new SchoolLevel(G.getSchool("CON"), "CON1", "Novice"));
		SpellTreeModelSchoolLevel evo = root.newChild(G.getSchool("EVO")).newChild(new SchoolLevel(G.getSchool("EVO"), "EVO1", "Novice"));
		assertNotEquals(con, evo);
		// A node built from the grimoire's own CON1 equals the one built from the new CON1 object,
		// so equality does not depend on object identity.
		assertEquals(con, new SpellTreeModelRoot().newChild(G.getSchool("CON")).newChild(G.getSchoolLevel("CON1")));
	}

	@Test
	public void itemSorterRanksByCategoryThenType() {
		ItemTreeModelSorter sorter = new ItemTreeModelSorter();
		ItemTreeModelRoot root = new ItemTreeModelRoot();
		ItemTreeModelItem boneCharm = root.newChild(G.getItem("IT06"));
		// Bone Charm is in category position 2 with type position 2, so its rank is 1000 x 2 + 100
		// x 2 = 2200.
		assertEquals(2200, sorter.category(boneCharm));
		// Category and type nodes rank by their position alone: COMMON gives 1, MISC gives 2.
		assertEquals(1, sorter.category(root.newChild(G.getItemCategory("COMMON"))));
		assertEquals(2, sorter.category(root.newChild(G.getItemType("MISC"))));
	}
}
