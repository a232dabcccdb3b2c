/*
 * Unchecked exception type with no fields or constructors of its own.
 */
package br.ufsc.edugraf.telis.maquina;

public class MetodoTelis extends RuntimeException
{
}
