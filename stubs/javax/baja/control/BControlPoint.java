// Stand-in for the Niagara framework's javax.baja API.
package javax.baja.control;

import javax.baja.sys.BComponent;

public class BControlPoint
  extends BComponent
{
  public Object getStatusValue() { return statusValue; }

  public void setStatusValue( Object value ) { statusValue = value; }

  private volatile Object statusValue;
}
