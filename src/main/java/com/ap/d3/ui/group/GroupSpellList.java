/*
 * Builds the spell browser: a read-only combo listing each ESpellHierarchy name and a tree viewer
 * over a SpellTreeModelRoot tree. Choosing a combo entry asks D3View to change the hierarchy.
 * updateHierarchy rebuilds the tree for the hierarchy D3View currently reports, and updateFilters
 * makes the viewer reapply the shared SpellTreeFilter. Selecting a tree node sends its spell, or
 * null for any non-spell node, to D3View.notifySpellSelection. The constructor registers the
 * instance with D3View before calling changeSpellHierarchy(null).
 */
package com.ap.d3.ui.group;

import com.ap.d3.controller.D3Controller;
import com.ap.d3.fwk.model.IPath;
import com.ap.d3.fwk.model.ISchool;
import com.ap.d3.fwk.model.ISchoolLevel;
import com.ap.d3.fwk.model.ISpell;
import com.ap.d3.ui.D3View;
import com.ap.d3.ui.ESpellHierarchy;
import com.ap.d3.ui.content.spell.SpellTreeContentProvider;
import com.ap.d3.ui.content.spell.SpellTreeFilter;
import com.ap.d3.ui.content.spell.SpellTreeLabelProvider;
import com.ap.d3.ui.content.spell.SpellTreeModel;
import com.ap.d3.ui.content.spell.SpellTreeModelPath;
import com.ap.d3.ui.content.spell.SpellTreeModelRoot;
import com.ap.d3.ui.content.spell.SpellTreeModelSchool;
import com.ap.d3.ui.content.spell.SpellTreeModelSchoolLevel;
import com.ap.d3.ui.content.spell.SpellTreeModelSorter;
import com.ap.d3.ui.content.spell.SpellTreeModelSpell;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

public class GroupSpellList {
	
	/*
	 * UI
	 */
	private Group _groupSpells;
	private Combo _comboDisplay;
	private TreeViewer _treeViewer;
	
	/**
	 * Kept as a field so updateFilters can remove and re-add this same instance.
	 */
	private SpellTreeFilter _filter;
	
	public GroupSpellList(Composite parent, int hSpan, int vSpan){
		_groupSpells = new Group(parent,SWT.NONE);
		Label label = new Label(_groupSpells, SWT.NONE);
		label.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false));
		label.setText("Choose display hierarchy:");
		_comboDisplay = new Combo(_groupSpells, SWT.READ_ONLY);
		for (ESpellHierarchy spellHier : ESpellHierarchy.values())
			_comboDisplay.add(spellHier.getName());
		_comboDisplay.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(final SelectionEvent e) {
				int comboIdx = _comboDisplay.getSelectionIndex();
				// An index of -1 means no entry is selected; in that case no hierarchy change is
				// sent.
				if(comboIdx != -1){
					String newHierarchy = _comboDisplay.getItem(comboIdx);
					// The view receives the display name from the combo, not the enum constant.
					D3View.getInstance().changeSpellHierarchy(newHierarchy);
				}
			}
		});
		_comboDisplay.setVisible(true);
		// Selecting index 0, the first ESpellHierarchy value, from code fires no SWT selection
		// event, so this line alone does not notify D3View.
		_comboDisplay.select(0);
		_comboDisplay.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false));
		
		_treeViewer = new TreeViewer(_groupSpells, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		// Spans both columns, below the label-and-combo row, and takes all spare space.
		_treeViewer.getControl().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true,2,1));
		_treeViewer.setContentProvider(new SpellTreeContentProvider());
		_treeViewer.setLabelProvider(new SpellTreeLabelProvider());
		_treeViewer.setSorter(new SpellTreeModelSorter());
		
		_groupSpells.setText("Spells");
		_groupSpells.setFont(D3View.FONT_TAHOMA_10_BOLD);
		GridLayout gridLayout = new GridLayout(2,false);
		_groupSpells.setLayout(gridLayout);
		
		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true,hSpan,vSpan);
		_groupSpells.setLayoutData(gridData);
		
		_filter = new SpellTreeFilter();
		_treeViewer.addFilter(_filter);
		
		hookListeners();
		
		// Registration comes first, so this group is already known to D3View when
		// changeSpellHierarchy(null) runs; how null is treated is decided in D3View.
		D3View.getInstance().registerGroupSpellList(this);
		D3View.getInstance().changeSpellHierarchy(null);
	}
	
	/**
	 * JFace refilters the viewer on removeFilter and on addFilter, so this pair makes the tree
	 * reapply the filter after its criteria change.
	 */
	public void updateFilters(){
		_treeViewer.removeFilter(_filter);
		_treeViewer.addFilter(_filter);
	}
	
	/**
	 * setInput replaces the whole tree with a freshly built model; the group is then repainted and
	 * the tree expanded to depth 1.
	 */
	public void updateHierarchy(){
		_treeViewer.setInput(getTreeInput());
		_groupSpells.update();
		_treeViewer.expandToLevel(1);
	}
	
	/**
	 * Each hierarchy builds a different tree: school gives root, school, spell; level gives root,
	 * school, level, spell; path gives root, path, spell; flat puts every spell directly under the
	 * root.
	 */
	private SpellTreeModel getTreeInput(){
		SpellTreeModelRoot stmRoot = new SpellTreeModelRoot();
		switch (D3View.getInstance().getSpellHierarchy()) {
		case SPELL_HIER_SCHOOL:
			for(ISchool school : D3Controller.getInstance().getGrimoire().getSchools()){
				SpellTreeModelSchool stmSchool = stmRoot.newChild(school);
				for (ISpell spell : D3Controller.getInstance().getGrimoire().getSpellsBySchool(school.getId())) {
					stmSchool.newChild(spell);
				}
			}
			break;
		case SPELL_HIER_LEVEL:
			for(ISchool school : D3Controller.getInstance().getGrimoire().getSchools()){
				SpellTreeModelSchool stmSchool = stmRoot.newChild(school);
				for (ISchoolLevel schoolLevel : D3Controller.getInstance().getGrimoire().getLevelBySchools(school.getId())) {
					SpellTreeModelSchoolLevel stmSchoolLevel = stmSchool.newChild(schoolLevel);
					for (ISpell spell : D3Controller.getInstance().getGrimoire().getSpellsBySchoolLevel(schoolLevel.getId()))
						stmSchoolLevel.newChild(spell);
				}
			}
			break;
		case SPELL_HIER_PATH:
			for(IPath magicPath : D3Controller.getInstance().getGrimoire().getPaths()){
				SpellTreeModelPath stmPath = stmRoot.newChild(magicPath);
				for (ISpell spell : D3Controller.getInstance().getGrimoire().getSpellsByPath(magicPath.getId()))
					stmPath.newChild(spell);
			}
			break;
		case SPELL_HIER_FLAT:
			for (ISpell spell : D3Controller.getInstance().getGrimoire().getSpells())
				stmRoot.newChild(spell);
			break;
			
		// Any other hierarchy value returns an empty root.
		default:
			break;
		}
		return stmRoot;
	}
	
	private void hookListeners(){
		_treeViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				ISelection selection = event.getSelection();
				// The refresh runs before the selection is examined, even when the selection is
				// empty.
				_treeViewer.refresh();
				if(selection.isEmpty()){
					return;
				}
				if(selection instanceof TreeSelection) {
					TreeSelection treeSelection = (TreeSelection) selection;
					// Only the first selected element is used; a school, level or path node sends
					// null instead of a spell.
					SpellTreeModel treeModel = (SpellTreeModel) treeSelection.getFirstElement();
					if(treeModel instanceof SpellTreeModelSpell){
						SpellTreeModelSpell modelSpell = (SpellTreeModelSpell) treeModel;
						D3View.getInstance().notifySpellSelection(modelSpell.getSpell());
					}else{
						D3View.getInstance().notifySpellSelection(null);
					}
				}
			}
		});
	}
		
}
