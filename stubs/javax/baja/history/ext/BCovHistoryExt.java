// Stand-in for the Niagara framework's javax.baja API.
package javax.baja.history.ext;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.baja.control.BControlPoint;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.BComponent;

public class BCovHistoryExt
  extends BComponent
{
  public boolean getActive() { return isRunning(); }

  public boolean getEnabled() { return enabled; }

  public void setEnabled( boolean enabled ) { this.enabled = enabled; }

  public BControlPoint getParentPoint() { return (BControlPoint)getParent(); }

  public void activated( BAbsTime startTime, BAbsTime now, Object value ) { records.add( now + " " + value ); }

  public List<String> getRecords() { return records; }

  /**
   * Records stay in memory as strings; Niagara stores them in its history database.
   */
  private final List<String> records = new CopyOnWriteArrayList<>();
  private volatile boolean enabled = true;
}
