package br.ufsc.edugraf.telis.maquina.bidimensional.icones;

import br.ufsc.edugraf.telis.maquina.bidimensional.CursorAWT;
import br.ufsc.edugraf.telis.maquina.bidimensional.ImagemAWT;

import java.awt.Graphics;
import java.awt.Rectangle;

// a classe base para os ?cones dos cursores
abstract public class Icone
{
    	// atributos
	    // a ?rea de desenho do ?cone
	private Rectangle area = new Rectangle();
	    // a imagem do cursor (null = s? tracinhos)
	protected ImagemAWT imagem = null;
	    // o cursor correspondente ao ?cone
	protected CursorAWT cursor = null;
	    // a central de ?cones (utilit?rios de uso comum, quando existe uma implementa??o para uma aplicacao / device)
	protected CentralDeIcones central = null;
	
		// m?todos		
	// construtor da classe
	public Icone (CursorAWT cursor, CentralDeIcones central)
	{
		this.cursor = cursor;
		this.central = central;
	}
	
	// m?todos	
	// m?todo de atualiza??o
	public void atualizar ()
	{
		// Repaints only the icon's current area.
		central.desenharRegiao( obterArea() );
	}
	
	// o m?todo que desenha efetivamente o ?cone
	abstract public void desenhar( Graphics g, int largura, int altura );

    // m?todo para desenhar duas regi?es: a atual + a futura
	public void desenharDuasRegioes (
	        double antes_x, double antes_y, double antes_direction,
	        double depois_x, double depois_y, double depois_direction )
	{
		  // converter os tracinhos em escala real
		Rectangle v1 = obterAreaSeEm( antes_x, antes_y, antes_direction,
		    cursor.mundo.dimensoesReais.width, cursor.mundo.dimensoesReais.height );
		
		// Both rectangles are in real scale, from the world's real dimensions.
		Rectangle v2 = obterAreaSeEm( depois_x, depois_y, depois_direction,
		    cursor.mundo.dimensoesReais.width, cursor.mundo.dimensoesReais.height );

		// The union covers the old and new positions, so one repaint erases the old icon and draws
		// the new one.
		central.desenharRegiao( v1.union(v2) );
	}
	
	// o m?metodo que desenha a regi?o do icone, num estado definido por par?metro...
	// abstract: cada ?cone que herdar ? que saber? como fazer...
	abstract protected Rectangle obterAreaSeEm (
		double x, double y, double direction, int mundo_largura, int mundo_altura );
	
	
	// m?todos de acesso
	public ImagemAWT obterImagem ()
	{
		return imagem;
	}	
		// obter a regi?o atual do ?cone
	public Rectangle obterArea()
	{
		// The area comes from the cursor's current position and direction in the world's real
		// size.
		return obterAreaSeEm( cursor.x, cursor.y , cursor.direcao , 
			central.obterLarguraDoMundo(), central.obterAlturaDoMundo() );
	}

}
