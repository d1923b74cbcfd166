/*
 * List controller that selects whichever item the pointer enters, holding on to the id binding
 * passed at construction.
 */
package com.honeywell.baja.ui.creator;

import javax.baja.ui.event.BMouseEvent;
import javax.baja.ui.list.ListController;

final class TextDropDownItemSelectController extends ListController
{
  /**
   * Deselecting everything first leaves only the entered item selected.
   */
  protected final void itemEntered(BMouseEvent event, int index)
  {
    getSelection().deselectAll();

    getSelection().select(index);
  }

  TextDropDownItemSelectController(BWidgetIdBinding binding) { this.binding = binding; }

  final BWidgetIdBinding binding;
}
