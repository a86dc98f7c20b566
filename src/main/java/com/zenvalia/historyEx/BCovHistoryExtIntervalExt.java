package com.zenvalia.historyEx;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.baja.history.ext.BCovHistoryExt;
import javax.baja.nre.annotations.Facet;
import javax.baja.nre.annotations.NiagaraAction;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Action;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.BRelTime;
import javax.baja.sys.Clock;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A simple extension that can be added to BCovHistoryExt components to force periodic recording of cov points.
 * This ensures that each point has at least one row for each interval set on the extension, and can be used
 * to do things like ensure that your previous hour record appears on your trend graph.  Note that this
 * is different than using the frequency ext which actually forces your program to query the value.  This
 * extension is used on a BCov point, so it is synchronous with the parent point's change of value,
 * and therefore is also very different than adding a pollFrequency to a history extension.
 */
@NiagaraType
@NiagaraProperty(
        name = "interval",
        type = "baja:RelTime",
        defaultValue = "BRelTime.makeMinutes(15)",
        facets = @Facet( name = "BFacets.MIN", value = "BRelTime.make(1)" ))
@NiagaraAction(name = "intervalElapsed", flags = 4)
public class BCovHistoryExtIntervalExt
    extends BComponent
{
    //<editor-fold defaultstate="collapsed" desc="Generated Code">
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  //region Property "interval"

  /**
   * Slot for the {@code interval} property.
   * @see #getInterval
   * @see #setInterval
   */
  public static final Property interval = newProperty(0, BRelTime.makeMinutes( 15 ), BFacets.make(BFacets.MIN, BRelTime.make( 1 ) ));

  /**
   * Get the {@code interval} property.
   * @see #interval
   */
  public BRelTime getInterval() { return (BRelTime)get(interval); }

  /**
   * Set the {@code interval} property.
   * @see #interval
   */
  public void setInterval(BRelTime v) { set(interval, v, null); }

  //endregion Property "interval"

  //region Action "intervalElapsed"

  /**
   * Slot for the {@code intervalElapsed} action.
   * @see #intervalElapsed()
   */
  public static final Action intervalElapsed = newAction(4, null);

  /**
   * Invoke the {@code intervalElapsed} action.
   * @see #intervalElapsed
   */
  public void intervalElapsed() { invoke(intervalElapsed, null, null); }

  //endregion Action "intervalElapsed"

  //region Type

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType( BCovHistoryExtIntervalExt.class );

  //endregion Type

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
//</editor-fold>

  @Override
  public void started()
  {
    startSchedule();
  }

  @Override
  public void stopped()
  {
    stopSchedule();
  }

  @Override
  public void changed( Property prop, Context cx )
  {
    // Changes that arrive before the component is running are ignored; started() schedules with
    // whatever interval is set by then.
    if( isRunning() && prop == interval )
      {
      startSchedule();
      }
  }

  @Override
  public boolean isParentLegal( BComponent comp )
  {
    // Only BCovHistoryExt parents are allowed, which the cast in getCovParent relies on.
    return comp instanceof BCovHistoryExt;
  }

  /**
   * Cancels any existing schedule and, while running, schedules the
   * intervalElapsed action periodically at the configured interval.
   */
  private void startSchedule()
  {
    // Cancel first so that changing the interval never leaves two periodic tickets firing.
    stopSchedule();
    if( isRunning() )
      {
      // The interval defaults to 15 minutes, with a facet minimum of 1 ms.
      ticket = Clock.schedulePeriodically( this, getInterval(), intervalElapsed, null );
      }
  }

  private void stopSchedule()
  {
    if( ticket != null )
      {
      ticket.cancel();
      // Clearing the ticket makes repeated stops harmless and marks that nothing is scheduled.
      ticket = null;
      }
  }

  public void doIntervalElapsed()
  {
    try
      {
      // Nothing is recorded unless the parent extension is both active and enabled.
      if( getCovParent().getActive() && getCovParent().getEnabled() )
        {
        if( log.isLoggable( Level.FINE ) )
          {
          log.fine( "Cov parent is active. Recording interval" );
          }
        // Re-records the parent point's current status value stamped with the current time, so a
        // row appears each interval even when the value has not changed.
        getCovParent().activated( BAbsTime.NULL, BAbsTime.make(), getCovParent().getParentPoint().getStatusValue() );
        }
      else if( log.isLoggable( Level.FINE ) )
        {
        log.fine( "Cov parent is not active so cannot record on interval" );
        }
      }
    catch( Exception ex )
      {
      // Failures are logged at WARNING rather than thrown out of the action.
      log.log( Level.WARNING, "Error attempting to record Cov interval", ex );
      }
  }

  private BCovHistoryExt getCovParent()
  {
    return (BCovHistoryExt)getParent();
  }

  private Clock.Ticket ticket = null;
  /**
   * The logger is named after this type's name.
   */
  private static final Logger log = Logger.getLogger( TYPE.getTypeName() );

}
