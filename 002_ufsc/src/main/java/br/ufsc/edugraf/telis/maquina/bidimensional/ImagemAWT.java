package br.ufsc.edugraf.telis.maquina.bidimensional;

import br.ufsc.edugraf.telis.maquina.awtutils.ImageUtil;
import br.ufsc.edugraf.telis.maquina.palavras.Imagem;

import java.awt.Image;

/**
 * Wraps an AWT Image with an optional name, file name, source bytes and extension. Scaled and
 * photographed images leave the bytes and extension null.
 */
public class ImagemAWT extends Imagem implements RecursoDeMidia {

	public String nome = "";
	private byte[] bytes = null;
	public String nomeDoArquivo = null;
	private String extensao = null;
	public Image imagem = null;

	public ImagemAWT(String _nome, String _nomeDoArquivo, Image _imagem, byte[] bytes, String extensao)
	{
		nome = _nome;
		nomeDoArquivo = _nomeDoArquivo;
		imagem = _imagem;
		this.extensao = extensao;
		this.bytes = bytes;
	}

	/**
	 * Duas imagens são iguais se suas instâncias de Image são a mesma
	 * ou são iguais; nome e nome do arquivo não são comparados.
	 */
	public boolean equals(Object o)
	{
		if (o == null) return false;
		if (!(o instanceof ImagemAWT)) return false;
		if (((ImagemAWT) o).imagem == imagem) return true;
		if (imagem == null) return false;
		return ((ImagemAWT) o).imagem.equals(imagem);
	}

	public int hashCode()
	{
		return imagem == null ? 0 : imagem.hashCode();
	}

	public int obterAltura()
	{
		// Image.getHeight returns -1 while the image is not fully loaded.
		return imagem.getHeight(ImageUtil.getInstancia());
	}

	public int obterLargura()
	{
		return imagem.getWidth(ImageUtil.getInstancia());
	}

	public String obterNome()
	{
		return nome;
	}

	public String toString()
	{
		return nome;
	}
	
	public String obterExtensão(){
		return extensao;
	}
	
	public byte[] obterBytes(){
		return bytes;
	}
}
