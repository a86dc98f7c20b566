// Stand-in for the Niagara framework's javax.baja API.
package javax.baja.sys;

import java.util.Timer;
import java.util.TimerTask;

public class Clock
{
  public static Ticket schedulePeriodically( BComponent comp, BRelTime interval, Action action, Object arg )
  {
    Ticket ticket = new Ticket()
      {
      @Override
      public void run() { comp.invoke( action, arg, null ); }
      };
    timer.schedule( ticket, interval.millis, interval.millis );
    return ticket;
  }

  public abstract static class Ticket
    extends TimerTask
  {
  }

  private static final Timer timer = new Timer( true );
}
