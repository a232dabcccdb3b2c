/*
 * Fills, in place, the 4-connected region of one exact ARGB value around a pixel with a new
 * colour, writing straight into the image's int pixel array. The constructor does all the work, so
 * creating the object is the whole call.
 */
package br.ufsc.edugraf.telis.maquina.bidimensional;

import java.awt.Color;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.util.LinkedList;

public class PintorDeAreas {

	protected int corVelha;
	protected int corNova;
	protected int largura;
	protected int altura;
	protected int[] pixels;
	
	public PintorDeAreas(BufferedImage bi, int x, int y, Color cor) {
		corNova = (cor.getRGB());
		this.largura = bi.getWidth(null);
		this.altura = bi.getHeight(null);
		pixels = (((DataBufferInt)bi.getRaster().getDataBuffer()).getData()); 
		if(x < 0 || y < 0 || x >= largura || y >= altura) return;
		corVelha = pixels[(y * largura) + x ];
		// The fill runs only when the colours differ, because pixels already painted with corNova
		// would otherwise still match corVelha and the queue would never empty.
		if(corNova != corVelha) pintarArea(x,y,1,1);
		
	}
	
	protected void pintarArea(int x, int y, int a, int b){
		LinkedList<Point> pontos = new LinkedList<Point>();
		pontos.add(new Point(x,y));


		while (!pontos.isEmpty()) {Point p = pontos.remove();

			while(p.x > 0 &&  pixels[p.x - 1 + p.y * largura] == corVelha)
			   p.x--;


			   boolean cimaAberta = false;
			   boolean baixoAberto = false;
			   // Walks right across the run, painting each pixel. Each neighbour row gets one seed
			   // per stretch of matching pixels, because its flag stays set until a non-matching
			   // pixel ends that stretch.
			   while( p.x < largura && pixels[p.x  + p.y * largura] == corVelha){
				   
				   pixels[p.x + p.y * largura] = corNova;
				   if(p.y > 0){
				   if(! cimaAberta){
				      if( pixels[p.x + (p.y-1) * largura] == corVelha){
				         cimaAberta = true;
				         pontos.add(new Point(p.x, p.y-1));
				      }
				   }
				   else if(pixels[p.x + (p.y-1) * largura] != corVelha){
				         cimaAberta = false;
				      }
				   }
				   if(p.y < (altura-1)){
				      if(! baixoAberto){
				         if( pixels[p.x + (p.y+1) * largura] == corVelha){
				            baixoAberto = true;
				            pontos.add(new Point(p.x, p.y+1));
				         }
				      }else{
				    	  if(pixels[p.x + (p.y+1) * largura] != corVelha){
				                  baixoAberto = false;
				               }
				      }
				   }
				   p.x++;

	}}}
}
