// Stand-in for the Niagara framework's javax.baja API.
package javax.baja.sys;

public class Property
{
  Property( Object defaultValue ) { this.defaultValue = defaultValue; }

  final Object defaultValue;
}
