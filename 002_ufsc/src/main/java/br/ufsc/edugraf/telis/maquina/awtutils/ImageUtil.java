package br.ufsc.edugraf.telis.maquina.awtutils;

import java.awt.Component;
import java.awt.image.ImageObserver;

/**
 * O observador usado para ler o tamanho das imagens.
 */
public class ImageUtil {

	private static final ImageObserver instancia = new Component() {
		private static final long serialVersionUID = 1L;
	};

	public static ImageObserver getInstancia() {
		return instancia;
	}
}
