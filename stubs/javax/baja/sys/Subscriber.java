// Stand-in for the javax.baja framework (see README): receives the topics fired on the components it subscribes to.
package javax.baja.sys;

public abstract class Subscriber
{
  public void subscribe(BComponent component) { component.subscribers.add(this); }

  public abstract void event(BComponentEvent event);
}
