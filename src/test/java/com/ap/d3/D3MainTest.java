/*
 * Runs end-to-end checks on the program: the window and groups it opens, the counts and links the
 * grimoire holds after loading the magic data files, the re-adding of grimoire entries, and start
 * failures seen from a separate JVM. The in-process tests go through D3TestSupport.start, which
 * launches the program once per JVM and waits for its main shell, so they share one window and one
 * grimoire. A test that changes the grimoire puts it back in a finally block, and widget checks
 * run inside ui so they happen on the display thread.
 */
package com.ap.d3;

import static com.ap.d3.D3TestSupport.*;
import static org.junit.Assert.*;

import com.ap.d3.controller.D3Controller;
import com.ap.d3.controller.magic.Grimoire;
import com.ap.d3.fwk.controller.IGrimoire;
import com.ap.d3.fwk.model.IItem;
import com.ap.d3.fwk.model.ISchoolLevel;
import com.ap.d3.fwk.model.ISpell;
import com.ap.d3.model.magic.Item;
import com.ap.d3.model.magic.Spell;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Shell;
import org.junit.Test;

public class D3MainTest {

	@Test
	public void startOpensTheWholeWindowAfterTheWaitDialog() throws Exception {
		final Shell shell = start();
		// SHELLS_WHILE_LOADING is filled when the loader is first asked for paths.xml, so this
		// proves that a shell with this title was already open when data loading began.
		assertTrue(SHELLS_WHILE_LOADING.contains("D3 Magic Reference Browser"));
		ui(() -> {
			assertTrue(shell.getText().endsWith(" - Magics reference browser"));
			List<String> titles = new ArrayList<String>();
			for (Control c : shell.getChildren()) {
				if (c instanceof Group) titles.add(((Group) c).getText());
			}
			assertTrue(titles.containsAll(Arrays.asList("Spells", "Magic Path", "Items", "Research Level",
					"Item Categories", "Spell Types", "Item Types", "Effects")));
			panel("Spell :");
			panel("Item :");
			// A single remaining shell shows that the shell open during loading has closed once
			// the main window is up.
			assertEquals(1, shell.getDisplay().getShells().length);
		});
	}

	@Test
	public void loadsTheSevenMagicFilesIntoTheGrimoire() throws Exception {
		start();
		IGrimoire g = D3Controller.getInstance().getGrimoire();
		// The expected counts and ids come from the files under resources/model/magic; editing
		// those files means updating these numbers.
		assertEquals(8, g.getPaths().length);
		assertEquals(3, g.getSchools().length);
		ISchoolLevel con2 = g.getSchoolLevel("CON2");
		// CON2 sits in the middle of the CON chain, needing CON1 and unlocking CON3, and the chain
		// holds four levels in all.
		assertEquals("CON1", con2.getRequirement().getId());
		assertEquals("CON3", con2.getUnlock().getId());
		assertEquals("CON", con2.getSchool().getId());
		assertEquals(4, g.getLevelBySchools("CON").length);
		// Research starts every school at its first level, shown here for EVO.
		assertEquals("EVO1", D3Controller.getInstance().getResearch().getCurrentLevel("EVO").getId());
		assertEquals(6, g.getEffects().length);
		assertEquals(3, g.getSpellTypes().length);
		assertEquals(13, g.getSpells().length);
		assertEquals(4, g.getItemCategories().length);
		assertEquals(3, g.getItemTypes().length);
		assertEquals(8, g.getItems().length);

		ISpell spell = g.getSpell("SP07");
		assertEquals("Tide Strength", spell.getName());
		assertEquals("ALT3", spell.getSchoolLevel().getId());
		assertEquals("CMB", spell.getType().getId());
		assertEquals("W2N1", spell.getPathLevelsId());
		assertEquals("W2", spell.getGemCost()[0].getId());
		assertEquals(50, spell.getFatigue());
		assertEquals("Friendly troops gain the weight and push of the sea.", spell.getDescription());
		assertFalse(g.getSpell("SP13").hasSchool());
		assertEquals("CON2", g.getItemCategory("COMMON").getSchoolLevel().getId());

		IItem item = g.getItem("IT03");
		assertEquals("WPN", item.getType().getId());
		assertEquals("COMMON", item.getCategory().getId());
		assertEquals("W1", item.getForgingPaths()[0].getId());
		assertEquals("A1", item.getForgingPaths()[1].getId());
		assertEquals("A5", item.getForgingCosts()[1].getId());
		assertEquals("REGEN", g.getItem("IT06").getEffects()[0].getId());
		assertEquals("COLDRES", g.getItem("IT06").getEffects()[1].getId());
		// An item without effects gives an empty array, not null.
		assertEquals(0, g.getItem("IT07").getEffects().length);
	}

	/**
	 * Counts the entries equal to entry, which proves that an entry sits in an index once and was
	 * not added a second time; entry must not be null.
	 */
	private static long count(Object[] entries, Object entry) {
		return Arrays.stream(entries).filter(entry::equals).count();
	}

	/**
	 * Re-adding an entry whose id is already present, with the flag set, must leave it once in
	 * each index, and a changed school level, type or category must take it out of the old index
	 * and put it in the new one.
	 */
	@Test
	public void updatingAnEntryLinksItOnceAndOnlyWhereItNowBelongs() throws Exception {
		start();
		Grimoire g = Grimoire.getGrimoire();
		Spell tide = g.getSpell("SP07");
		Item spear = g.getItem("IT03");
		try {
			g.addSchool(g.getSchool("CON"), true);
			g.addSchoolLevel(g.getSchoolLevel("CON2"), true);
			// Re-adding CON and CON2 leaves CON at four levels, with no duplicate.
			assertEquals(4, g.getLevelBySchools("CON").length);

			g.addSpell(tide, true);
			assertEquals(1, count(g.getSpellsByType("CMB"), tide));
			assertEquals(1, count(g.getSpellsByPath("W"), tide));
			assertEquals(1, count(g.getSpellsBySchoolLevel("ALT3"), tide));
			// Same id SP07, but moved from ALT3 to ALT2 and from type CMB to RIT, so this entry
			// replaces tide in the grimoire.
			Spell moved = new Spell(g.getSchoolLevel("ALT2"), tide.getPathLevels(), g.getSpellType("RIT"), "SP07",
					tide.getName(), tide.getDescription(), tide.getFatigue(), tide.getGemCost());
			g.addSpell(moved, true);
			assertEquals(0, count(g.getSpellsBySchoolLevel("ALT3"), moved));
			assertEquals(1, count(g.getSpellsBySchoolLevel("ALT2"), moved));
			assertEquals(0, count(g.getSpellsByType("CMB"), moved));
			assertEquals(1, count(g.getSpellsByType("RIT"), moved));

			g.addItem(spear, true);
			assertEquals(1, count(g.getItemByType("WPN"), spear));
			// Same id IT03, with the category changed from COMMON to MINOR.
			Item minor = new Item(spear.getType(), g.getItemCategory("MINOR"), "IT03", spear.getName(),
					spear.getDescription(), spear.getForgingPaths(), spear.getForgingCosts(), spear.getEffects());
			g.addItem(minor, true);
			assertEquals(0, count(g.getItemByCategory("COMMON"), minor));
			assertEquals(1, count(g.getItemByCategory("MINOR"), minor));
			assertEquals(1, count(g.getItemByType("WPN"), minor));
		} finally {
			// Puts the loaded entries back so that the later tests, which share this grimoire, see
			// the data as loaded.
			g.addSpell(tide, true);
			g.addItem(spear, true);
		}
	}

	/** Starts D3Main in a folder holding the given magic files, and returns its exit status. */
	private static int startIn(Path dir, String output) throws Exception {
		// With redirectErrorStream, the log collects both standard output and standard error of
		// the child process.
		File log = dir.resolve("log").toFile();
		// Starts D3Main in a new JVM with this JVM's class path and dir as its working directory,
		// so the relative resource paths resolve inside dir.
		Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
				System.getProperty("java.class.path"), D3Main.class.getName())
				.directory(dir.toFile()).redirectErrorStream(true).redirectOutput(log).start();
		// The child must end within 60 seconds, and its log must contain the expected text.
		assertTrue(p.waitFor(60, java.util.concurrent.TimeUnit.SECONDS));
		assertTrue(new String(Files.readAllBytes(log.toPath())).contains(output));
		return p.exitValue();
	}

	@Test
	public void aBrokenEffectsOrSpellsFileIsReportedAndEndsWithAFailure() throws Exception {
		Path empty = Files.createTempDirectory("d3");
		// An empty folder has no effects.xml, so the start names that file and exits with status
		// 1.
		assertEquals(1, startIn(empty, "effects.xml"));

		Path dir = Files.createTempDirectory("d3");
		Path magic = Files.createDirectories(dir.resolve("resources/model/magic"));
		// Copies the real data files, so that only the one value broken below can make the start
		// fail.
		for (File f : new File("resources/model/magic").listFiles()) {
			Files.copy(f.toPath(), magic.resolve(f.getName()), StandardCopyOption.REPLACE_EXISTING);
		}
		Path spells = magic.resolve("spells.xml");
		String text = new String(Files.readAllBytes(spells), StandardCharsets.UTF_8);
		// String.replace changes every "<fatigue>10</fatigue>", and parsing "ten" as a number
		// throws NumberFormatException, which the log must show together with exit status 1.
		Files.write(spells, text.replace("<fatigue>10</fatigue>", "<fatigue>ten</fatigue>").getBytes(StandardCharsets.UTF_8));
		assertEquals(1, startIn(dir, "NumberFormatException"));
	}
}
