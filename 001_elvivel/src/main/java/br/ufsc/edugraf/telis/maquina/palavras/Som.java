package br.ufsc.edugraf.telis.maquina.palavras;

import br.ufsc.edugraf.telis.maquina.bidimensional.RecursoDeMidia;
import br.ufsc.edugraf.telis.util.LeitorDeArquivos;

import java.io.IOException;
import java.net.URL;
import java.util.Arrays;

public class Som extends Palavra implements RecursoDeMidia
{
	/*******************************************************************************************
	 * ATRIBUTOS
	 *******************************************************************************************/
	private String nome;
	private URL url;
	private byte[] bytes = null;

	/*******************************************************************************************
	 * CONSTRUTOR
	 *******************************************************************************************/
	public Som(String nome, URL url) throws IOException
		{
		this.nome = nome;
		this.url = url;	
		// The whole resource is read into memory here; an IOException leaves no object built.
		bytes = new LeitorDeArquivos().obterBytes(url);
		}

	/*******************************************************************************************
	 * INTERFACE RecursoDeMidia
	 *******************************************************************************************/
	public String obterNome()
		{
		return nome;
		}

	public URL obterURL()
		{
		return url;
		}

	public byte[] obterBytes()
		{
		return bytes;
		}

	public boolean equals(Object other)
		{
		boolean iguais = false;
		if (other instanceof Som)
			{
			// Equality uses the audio bytes only; two sounds with different names or URLs but the
			// same data are equal.
			iguais = Arrays.equals(bytes, ((Som) other).obterBytes());
			}
		return iguais;
		}

	public String obterExtensão()
		{
		// Always ".wav", whatever the URL points to.
		return ".wav";
		}

	public String toString() 
		{
		return nome;
		}

	public void fixarNome(String nome) 
		{
		this.nome = nome;
		}
	}
