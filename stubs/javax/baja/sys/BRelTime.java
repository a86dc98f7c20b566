// Stand-in for the Niagara framework's javax.baja API.
package javax.baja.sys;

public class BRelTime
{
  public static BRelTime make( long millis ) { return new BRelTime( millis ); }

  public static BRelTime makeMinutes( int minutes ) { return make( minutes * 60000L ); }

  private BRelTime( long millis ) { this.millis = millis; }

  final long millis;
}
