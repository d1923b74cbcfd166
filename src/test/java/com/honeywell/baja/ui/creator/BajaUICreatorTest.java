/*
 * Checks BajaUICreator on Px files from the class path. JUnit builds a new instance for each test,
 * so each test gets a fresh creator for Test.px and reads widgets back by id, by path and as the
 * root widget's named children. The tests cover ids, the widgetId ord, duplicate ids, reload
 * versus recreate, paths, facets, Px properties, included files and main.
 */
package com.honeywell.baja.ui.creator;

import static org.junit.Assert.*;

import java.util.Map;
import java.util.Set;

import javax.baja.naming.BOrd;
import javax.baja.naming.UnresolvedException;
import javax.baja.sys.BFacets;
import javax.baja.ui.BWidget;
import javax.baja.ui.px.BPxInclude;

import org.junit.Test;

public class BajaUICreatorTest
{
  private final BajaUICreator creator = new BajaUICreator(BOrd.make("classpath:creator/Test.px"));

  private BWidget child(String name) { return (BWidget)creator.getRootWidget().get(name); }

  @Test
  public void findsWidgetsById()
  {
    assertEquals(Set.of("a", "b", "c"), Set.of(creator.getAllWidgetIds()));
    assertSame(child("a"), creator.getWidgetById("a"));
    assertEquals("a", creator.getWidgetId(child("a")));
    // noOrd has no widgetId ord and otherScheme has an ord of another scheme, so neither gets an
    // id and both give null.
    assertNull(creator.getWidgetId(child("noOrd")));
    assertNull(creator.getWidgetId(child("otherScheme")));
    assertNull(creator.getWidgetById("missing"));
  }

  @Test
  public void widgetIdOrdResolvesToTheId()
  {
    assertEquals("abc", BOrd.make("widgetId:abc").resolve().get().toString());
  }

  @Test
  public void aSecondWidgetWithTheSameIdFailsTheLoad()
  {
    RuntimeException e = assertThrows(RuntimeException.class, () -> new BajaUICreator(BOrd.make("classpath:creator/Dup.px")));
    assertTrue(e.getMessage().contains("twice"));
  }

  @Test
  public void reloadKeepsTheWidgetsAndRecreateReadsThemAgain()
  {
    BWidget a = creator.getWidgetById("a");
    creator.reloadWidgetIdRefs();
    assertSame(a, creator.getWidgetById("a"));
    // reloadWidgetIdRefs reads the ids again on the same widgets, while recreateUI builds a new
    // tree, so the id now maps to the new root's child.
    creator.recreateUI();
    assertNotSame(a, creator.getWidgetById("a"));
    assertSame(child("a"), creator.getWidgetById("a"));
  }

  @Test
  public void aWidgetsPathLeadsBackToIt()
  {
    BWidget b = creator.getWidgetById("b");
    // A path joins the names from the root down, each followed by a slash, and getWidgetByPath
    // accepts it with the trailing slash.
    assertEquals("group/b/", creator.getWidgetPath(b));
    assertSame(b, creator.getWidgetByPath(creator.getWidgetPath(b)));
    UnresolvedException e = assertThrows(UnresolvedException.class, () -> creator.getWidgetByPath("group/nothing"));
    assertTrue(e.getMessage().contains("group/nothing"));
  }

  @Test
  public void facetsByIdAndByPath()
  {
    assertEquals(BFacets.make("units=m|max=5"), creator.getWidgetFacetsById("a"));
    assertEquals(BFacets.make("units=m|max=5"), creator.getWidgetFacetsByPath("a"));
    assertNull(creator.getWidgetFacetsByPath("group"));
  }

  @Test
  public void pxPropertiesComeAsACopy()
  {
    assertEquals("Test", creator.getProperty("title").toString());
    Map map = creator.getPropertyMap();
    assertEquals("2", map.get("version").toString());
    map.clear();
    // Clearing the returned map still leaves the creator's two properties, so the map is not the
    // creator's own.
    assertEquals(2, creator.getPropertyMap().size());
  }

  @Test
  public void idsInsideAnIncludedPxFileAreRegistered()
  {
    BPxInclude include = (BPxInclude)child("inc");
    assertSame(include.getRootWidget(), creator.getWidgetById("c").getParent());
    assertSame(include, include.getRootWidget().getParent());
  }

  @Test
  public void mainPrintsTheTreeOrItsUsage()
  {
    String tree = Frames.printed(() -> BajaUICreator.main(new String[] { "classpath:creator/Included.px" }));
    // main prints a line break and then each widget path one tab deep; here that is only c/.
    assertEquals(String.format("%n\tc/%n"), tree);
    String[] usage = Frames.printed(() -> BajaUICreator.main(new String[0])).split("\\R");
    assertEquals(4, usage.length);
    assertTrue(usage[2].length() > 0 && usage[3].length() > 0);
  }
}
