/*
 * Every frame opened here stays in a static list until closeAll, which the test classes call after
 * each test; the list is shared by all tests in the JVM.
 */
package com.honeywell.baja.ui.creator;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import javax.baja.naming.BOrd;
import javax.baja.ui.BFrame;

/** Test helper: opens Px files in frames as the programs do, and captures what is printed. */
public final class Frames
{
  public static final String DEMO = "classpath:com/honeywell/baja/ui/creator/demo/Demo.px";

  private static final List<BFrame> frames = new ArrayList<>();

  public static BajaUICreator open(String ord) { return open(new BajaUICreator(BOrd.make(ord))); }

  public static BajaUICreator open(BajaUICreator creator)
  {
    BFrame frame = new BFrame();
    frame.setContent(creator.getRootWidget());
    // Opening a frame prints it, and the output is swallowed here.
    printed(() -> frame.open(0, 0, 800, 600));
    frames.add(frame);
    return creator;
  }

  public static void closeAll()
  {
    frames.forEach(BFrame::close);
    frames.clear();
  }

  public static String printed(Runnable r)
  {
    PrintStream out = System.out;
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    System.setOut(new PrintStream(bytes, true));
    try
    {
      r.run();
    }
    finally
    {
      // Standard output is restored in finally, so a failing task does not leave it redirected.
      System.setOut(out);
    }
    return bytes.toString();
  }
}
