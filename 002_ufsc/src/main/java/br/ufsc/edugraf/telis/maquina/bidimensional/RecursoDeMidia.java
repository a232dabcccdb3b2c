/*
 * Gives a media item's name, extension and raw bytes.
 */
package br.ufsc.edugraf.telis.maquina.bidimensional;

public interface RecursoDeMidia {

	public String obterNome();

	public String obterExtensão();

	public byte[] obterBytes();

}
