// Stand-in for the Niagara framework's javax.baja API.
package javax.baja.sys;

import java.time.Instant;

public class BAbsTime
{
  public static final BAbsTime NULL = new BAbsTime( Instant.EPOCH );

  public static BAbsTime make() { return new BAbsTime( Instant.now() ); }

  private BAbsTime( Instant instant ) { this.instant = instant; }

  @Override
  public String toString() { return instant.toString(); }

  private final Instant instant;
}
